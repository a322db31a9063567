package com.google.android.fhir.common;

public final class R
{
    private R()
    {
    }
}
