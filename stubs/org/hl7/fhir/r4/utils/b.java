// Stand-in: the minified HAPI FHIRPath engine, with the nested equality enum EnumSwitchMaps.java reads.
package org.hl7.fhir.r4.utils;

public final class b {
    public enum c { Null, True, False }
}
