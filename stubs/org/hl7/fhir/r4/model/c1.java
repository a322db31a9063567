// Stand-in: the minified HAPI FHIR enum that H0.java reads (NoteType).
package org.hl7.fhir.r4.model;

public enum c1 { DISPLAY, PRINT, PRINTOPER, NULL }
