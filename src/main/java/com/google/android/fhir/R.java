package com.google.android.fhir;

public final class R
{
    private R()
    {
    }

    public static final class bool
    {
        public static int enable_system_alarm_service_default=0x7f050003;

        public static int enable_system_job_service_default=0x7f050005;

        public static int enable_system_foreground_service_default=0x7f050004;

        public static int workmanager_test_configuration=0x7f05001b;

        private bool()
        {
        }
    }

    public static final class string
    {
        public static int androidx_startup=0x7f130020;

        public static int app_name=0x7f130021;

        public static int library_android_database_sqlcipher_author=0x7f1300b9;

        public static int library_android_database_sqlcipher_authorWebsite=0x7f1300ba;

        public static int library_android_database_sqlcipher_isOpenSource=0x7f1300bb;

        public static int library_android_database_sqlcipher_libraryDescription=0x7f1300bc;

        public static int library_android_database_sqlcipher_libraryName=0x7f1300bd;

        public static int library_android_database_sqlcipher_libraryVersion=0x7f1300be;

        public static int library_android_database_sqlcipher_libraryWebsite=0x7f1300bf;

        public static int library_android_database_sqlcipher_licenseLink=0x7f1300c0;

        public static int library_android_database_sqlcipher_repositoryLink=0x7f1300c1;

        private string()
        {
        }
    }
}
