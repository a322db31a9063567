// Stand-in: the minified HAPI FHIR enum that H0.java reads (SearchParamType).
package org.hl7.fhir.r4.model;

public enum k1 { NUMBER, DATE, STRING, TOKEN, REFERENCE, COMPOSITE, QUANTITY, URI, SPECIAL, NULL }
