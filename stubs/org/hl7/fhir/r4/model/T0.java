// Stand-in: the minified HAPI FHIR enum that H0.java reads (DocumentReferenceStatus).
package org.hl7.fhir.r4.model;

public enum T0 { CURRENT, SUPERSEDED, ENTEREDINERROR, NULL }
