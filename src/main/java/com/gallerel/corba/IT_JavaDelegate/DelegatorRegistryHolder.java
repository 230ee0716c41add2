/*
 * Streamable box holding one DelegatorRegistry reference for out and inout parameters, forwarding
 * stream reads, writes and TypeCode lookup to DelegatorRegistryHelper.
 */
package com.gallerel.corba.IT_JavaDelegate;

public final class DelegatorRegistryHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Public and mutable; left null by the no-argument constructor.
     */
    public com.gallerel.corba.IT_JavaDelegate.DelegatorRegistry value;
    
    public DelegatorRegistryHolder() {}
    public DelegatorRegistryHolder(com.gallerel.corba.IT_JavaDelegate.DelegatorRegistry initialValue) {
        value = initialValue;
    }
    /**
     * Read in value from stream
     */
    public void _read(org.omg.CORBA.portable.InputStream istream) {
        // Since DelegatorRegistryHelper.read throws MARSHAL, this call leaves value as it was.
        value = com.gallerel.corba.IT_JavaDelegate.DelegatorRegistryHelper.read(istream);
    }
    /**
     * Write value into stream
     */
    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        com.gallerel.corba.IT_JavaDelegate.DelegatorRegistryHelper.write(ostream, value);
    }
    
    /**
     * Return value typecode
     */
    public org.omg.CORBA.TypeCode _type() {
        return com.gallerel.corba.IT_JavaDelegate.DelegatorRegistryHelper.type();
    }
}
