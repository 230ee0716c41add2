/*
 * Streamable holder for one ActiveORBNotExist, used to pass the exception as an out or inout
 * value. All three Streamable methods delegate to ActiveORBNotExistHelper.
 */
package com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage;

public final class ActiveORBNotExistHolder implements org.omg.CORBA.portable.Streamable{

    /**
     * Null until assigned or read. _write dereferences it through the helper, so it must be set
     * before marshalling.
     */
    public com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage.ActiveORBNotExist value = null;

    public ActiveORBNotExistHolder(){
    }

    public ActiveORBNotExistHolder(com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage.ActiveORBNotExist initialValue){
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream){
        value = com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage.ActiveORBNotExistHelper.read(istream);
    }

    public org.omg.CORBA.TypeCode _type(){
        return com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage.ActiveORBNotExistHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream){
        com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage.ActiveORBNotExistHelper.write(ostream, value);
    }

}
