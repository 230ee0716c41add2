/*
 * Boxes one Profile_1_1 reference in a public, mutable field so it can be passed as a Streamable;
 * _read, _write and _type all delegate to Profile_1_1Helper.
 */
package com.gallerel.corba.IT_IIOP_Profile;

final public class Profile_1_1Holder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null after the no-argument constructor until the caller or _read assigns it.
     */
    public Profile_1_1 value;
    
    public Profile_1_1Holder()
    {
    }
    
    public Profile_1_1Holder(Profile_1_1 initial)
    {
        value = initial;
    }
    
    public void _read(org.omg.CORBA.portable.InputStream input)
    {
        value = Profile_1_1Helper.read(input);
    }
    
    public org.omg.CORBA.TypeCode _type()
    {
        return Profile_1_1Helper.type();
    }
    
    public void _write(org.omg.CORBA.portable.OutputStream output)
    {
        Profile_1_1Helper.write(output, value);
    }
}
