// Stand-in: the minified HAPI FHIR enum that H0.java reads (BindingStrength).
package org.hl7.fhir.r4.model;

public enum M0 { REQUIRED, EXTENSIBLE, PREFERRED, EXAMPLE, NULL }
