/*
 * Generic object reference whose policy, type-id and connection operations all forward to its
 * delegate. The delegate must be an IORProxy or the casts throw ClassCastException. Each call
 * passes the reference itself so the proxy can act on its behalf.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.corba.IT_CORBA.IT_Object;

import org.omg.CORBA.Policy;
import org.omg.CORBA.PolicyListHolder;
import org.omg.CORBA.SetOverrideType;
import org.omg.CORBA.portable.Delegate;

/**
 *  Generic object reference, delegating to an IORProxy.
 */
 
public class ObjectImpl
    extends org.omg.CORBA_2_3.portable.ObjectImpl
    implements IT_Object
{
    public Policy _get_client_policy ( int type )
    {
        return ((IORProxy)_get_delegate()).get_client_policy( this, type );
    }
    
    public Policy[] _get_policy_overrides(int[] types)
    {
        return ((IORProxy)_get_delegate()).get_policy_overrides(this, types);
    }

    /**
     * Reports only the base CORBA Object repository id, whatever the delegate's actual type;
     * _it_get_type_id returns that actual type id.
     */
    public String[] _ids()
    {
        // return a generic type id;
        String[] type_ids = {"IDL:omg.org/CORBA/Object:1.0"};
        return type_ids;
    }

    public String _it_get_type_id()
    {
        return ((IORProxy) _get_delegate()).get_type_id();
    }

    public boolean _validate_connection(PolicyListHolder inconsistentPoliciesHolder)
    {
        return ((IORProxy)_get_delegate()).validate_connection( this, inconsistentPoliciesHolder );
    }

    public org.omg.CORBA.Object set_policy_overrides(Policy[] policies, SetOverrideType set_add)
    {
        return ((IORProxy)_get_delegate()).set_policy_overrides(this, policies, set_add);
    }

    public String toString() 
    {
		return "ObjectImpl[delegate=" + _get_delegate() + "]";
    }

    // CONSTRUCTION
    
    public ObjectImpl(Delegate delegate)
    {
        _set_delegate(delegate);
    }
}
