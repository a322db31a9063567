// Stand-in: the minified HAPI FHIR enum that H0.java reads (KnowledgeResourceType).
package org.hl7.fhir.r4.model;

public enum a1 { ACTIVITYDEFINITION, CODESYSTEM, CONCEPTMAP, LIBRARY, MEASURE, PLANDEFINITION, STRUCTUREDEFINITION, STRUCTUREMAP, VALUESET, NULL }
