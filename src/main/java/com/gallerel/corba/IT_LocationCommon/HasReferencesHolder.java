/*
 * Out and inout wrapper around a HasReferences exception; it implements Streamable by forwarding
 * _type, _read and _write to HasReferencesHelper.
 */
package com.gallerel.corba.IT_LocationCommon;

final public class HasReferencesHolder implements org.omg.CORBA.portable.Streamable
{
    public com.gallerel.corba.IT_LocationCommon.HasReferences value;

    public HasReferencesHolder()
    {
    }

    public HasReferencesHolder(com.gallerel.corba.IT_LocationCommon.HasReferences value)
    {
        this.value = value;
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return com.gallerel.corba.IT_LocationCommon.HasReferencesHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // The wire data must start with the repository id string, which the helper reads and
        // discards before ref_list.
        this.value = com.gallerel.corba.IT_LocationCommon.HasReferencesHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        com.gallerel.corba.IT_LocationCommon.HasReferencesHelper.write(out,value);
    }

}
