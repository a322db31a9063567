// Stand-in: the minified HAPI FHIR enum that H0.java reads (DefinitionResourceType).
package org.hl7.fhir.r4.model;

public enum S0 { ACTIVITYDEFINITION, EVENTDEFINITION, MEASURE, OPERATIONDEFINITION, PLANDEFINITION, QUESTIONNAIRE, NULL }
