// Stand-in: the minified HAPI FHIR enum that H0.java reads (ConceptMapEquivalence).
package org.hl7.fhir.r4.model;

public enum O0 { RELATEDTO, EQUIVALENT, EQUAL, WIDER, SUBSUMES, NARROWER, SPECIALIZES, INEXACT, UNMATCHED, DISJOINT, NULL }
