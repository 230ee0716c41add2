/*
 * Narrows a generic CORBA object to IT_Object. Implementers are cast and null stays null. A stub
 * whose delegate is an IORProxy is wrapped in a new art.binding ObjectImpl that shares that
 * delegate.
 */
package com.gallerel.corba.IT_CORBA;

import com.gallerel.corba.art.binding.IORProxy;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.ObjectImpl;

public class IT_ObjectHelper
{
    public static  IT_Object narrow(org.omg.CORBA.Object obj) 
    {
        if (obj instanceof IT_Object) {
            return (IT_Object)obj;
        } else 
			if(obj == null) {
                return null;
            } else if (obj instanceof ObjectImpl ) {
                // Wrap objects whose delegate is an IOR proxy.
                Delegate dg = ((ObjectImpl)obj)._get_delegate();
                if (dg instanceof IORProxy) {
                    return new com.gallerel.corba.art.binding.ObjectImpl(dg);
                }
            } 
            // Reached for objects that are not ObjectImpl and for ObjectImpl stubs with any other
            // kind of delegate.
            throw new BAD_PARAM();
        }


}
