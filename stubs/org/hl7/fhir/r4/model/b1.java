// Stand-in: the minified HAPI FHIR enum that H0.java reads (MessageEvent).
package org.hl7.fhir.r4.model;

public enum b1 { NULL }
