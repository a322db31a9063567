// Stand-in: the minified HAPI FHIR enum that H0.java reads (SpecialValues).
package org.hl7.fhir.r4.model;

public enum m1 { TRUE, FALSE, TRACE, SUFFICIENT, WITHDRAWN, NILKNOWN, NULL }
