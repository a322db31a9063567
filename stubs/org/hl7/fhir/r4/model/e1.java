// Stand-in: the minified HAPI FHIR enum that H0.java reads (PublicationStatus).
package org.hl7.fhir.r4.model;

public enum e1 { DRAFT, ACTIVE, RETIRED, UNKNOWN, NULL }
