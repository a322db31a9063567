// Stand-in: the minified HAPI FHIR enum that H0.java reads (AdministrativeGender).
package org.hl7.fhir.r4.model;

public enum J0 { MALE, FEMALE, OTHER, UNKNOWN, NULL }
