/*
 * Wraps one AlternateAddressingPolicy for out and inout parameters, with the type code and stream
 * transfer delegated to AlternateAddressingPolicyHelper. Because that helper's read and write
 * throw MARSHAL, _read and _write here throw it too.
 */
package com.gallerel.corba.IT_CORBA;

/**
 * Proprietary policy which is a factory for creating alternate IIOP addresses.
 **/

public final class AlternateAddressingPolicyHolder implements org.omg.CORBA.portable.Streamable 
{
    public AlternateAddressingPolicy value;
    public AlternateAddressingPolicyHolder() 
    {
    }
    
    public AlternateAddressingPolicyHolder (AlternateAddressingPolicy initial) 
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream input) 
    {
        value = AlternateAddressingPolicyHelper.read(input);
    }

    public org.omg.CORBA.TypeCode _type() 
    {
        return AlternateAddressingPolicyHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) 
    {
        AlternateAddressingPolicyHelper.write(ostream, value);
    }

}
