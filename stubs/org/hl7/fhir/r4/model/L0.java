// Stand-in: the minified HAPI FHIR enum that H0.java reads (AgeUnits).
package org.hl7.fhir.r4.model;

public enum L0 { MIN, H, D, WK, MO, A, NULL }
