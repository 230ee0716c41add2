package com.gallerel.corba.art.cdr;

/** 
 *  Constants describing how this ORB processes CORBA::WChar data
 */
public interface CDRWideCharacterEncoding
{
    /**
     * Wide character encoding modes; the values 0 to 3 are kept as byte constants.
     */
    public static final byte NONE                    = 0;
    public static final byte GIOP_1_1                = 1;
    public static final byte GIOP_1_2                = 2;
    public static final byte LEGACY_INTEROP        = 3;

}
