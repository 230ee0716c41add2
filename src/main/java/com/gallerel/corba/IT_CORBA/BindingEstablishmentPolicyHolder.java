/*
 * Holds one BindingEstablishmentPolicy for out and inout parameters. _type reports the helper's
 * interface type code, while _read and _write pass through to helper methods that throw MARSHAL,
 * so this holder never actually moves a policy on a stream.
 */
package com.gallerel.corba.IT_CORBA;

/**
 * This policy controls establishment of Bindings to objects.
 **/

public final class BindingEstablishmentPolicyHolder implements org.omg.CORBA.portable.Streamable 
{
    public BindingEstablishmentPolicy value;
    public BindingEstablishmentPolicyHolder() 
    {
    }
    
    public BindingEstablishmentPolicyHolder (BindingEstablishmentPolicy initial) 
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream input) 
    {
        value = BindingEstablishmentPolicyHelper.read(input);
    }

    public org.omg.CORBA.TypeCode _type() 
    {
        return BindingEstablishmentPolicyHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) 
    {
        BindingEstablishmentPolicyHelper.write(ostream, value);
    }

}
