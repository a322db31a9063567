// Stand-in: the minified HAPI FHIR enum that H0.java reads (AbstractType).
package org.hl7.fhir.r4.model;

public enum I0 { TYPE, ANY, NULL }
