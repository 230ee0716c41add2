/*
 * Holds one BindingEstablishmentPolicyValue for out and inout parameters. _read replaces value
 * with a freshly read struct. value must be non-null before _write, because the helper reads each
 * of its fields directly.
 */
package com.gallerel.corba.IT_CORBA;

/**
 * This policy controls establishment of Bindings to objects.
 **/

public final class BindingEstablishmentPolicyValueHolder implements org.omg.CORBA.portable.Streamable 
{
    public BindingEstablishmentPolicyValue value;
    public BindingEstablishmentPolicyValueHolder() 
    {
    }
    
    public BindingEstablishmentPolicyValueHolder (BindingEstablishmentPolicyValue initial) 
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream input) 
    {
        value = BindingEstablishmentPolicyValueHelper.read(input);
    }

    public org.omg.CORBA.TypeCode _type() 
    {
        return BindingEstablishmentPolicyValueHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) 
    {
        BindingEstablishmentPolicyValueHelper.write(ostream, value);
    }

}
