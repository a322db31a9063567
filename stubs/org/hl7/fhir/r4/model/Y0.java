// Stand-in: the minified HAPI FHIR enum that H0.java reads (FHIRVersion).
package org.hl7.fhir.r4.model;

public enum Y0 { _0_01, _0_05, _0_06, _0_11, _0_0_80, _0_0_81, _0_0_82, _0_4_0, _0_5_0, _1_0_0, _1_0_1, _1_0_2, _1_1_0, _1_4_0, _1_6_0, _1_8_0, _3_0_0, _3_0_1, _3_0_2, _3_3_0, _3_5_0, _4_0_0, _4_0_1, _4_1_0, NULL }
