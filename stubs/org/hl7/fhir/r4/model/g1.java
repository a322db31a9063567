// Stand-in: the minified HAPI FHIR enum that H0.java reads (RemittanceOutcome).
package org.hl7.fhir.r4.model;

public enum g1 { QUEUED, COMPLETE, ERROR, PARTIAL, NULL }
