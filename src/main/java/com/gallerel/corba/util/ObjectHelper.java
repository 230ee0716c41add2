/*
 * Static forwarders for CORBA object policy and connection operations. Each one takes the object's
 * ORB delegate and passes the call, with the object itself, to that delegate seen as an IORProxy.
 * No state is kept between calls.
 */
package com.gallerel.corba.util;

import com.gallerel.corba.art.binding.IORProxy;

import org.omg.CORBA.InvalidPolicies;
import org.omg.CORBA.Policy;
import org.omg.CORBA.PolicyListHolder;
import org.omg.CORBA.SetOverrideType;
import org.omg.CORBA.portable.ObjectImpl;

public class ObjectHelper {

    private ObjectHelper() {
    }

    public Policy get_policy(
        org.omg.CORBA.Object obj,
        int policy_type
    ) {
        // Requires obj to extend ObjectImpl and its delegate to be an IORProxy; otherwise a cast
        // throws ClassCastException, and a null obj throws NullPointerException.
        Object _key = ((ObjectImpl)obj)._get_delegate();
        return ((IORProxy)_key).get_policy(obj, policy_type);
    }

    public static Policy get_client_policy(
        org.omg.CORBA.Object obj,
        int    policy_type
    ) {
        Object _key = ((ObjectImpl)obj)._get_delegate();
        return ((IORProxy)_key).get_client_policy(obj, policy_type);
    }

    public static Policy[] get_policy_overrides(
        org.omg.CORBA.Object obj,
        int                  policy_types[]
    ) {
        Object _key = ((ObjectImpl)obj)._get_delegate();
        return ((IORProxy)_key).get_policy_overrides(obj, policy_types);
    }


    /**
     * set_add chooses whether the policies replace or add to existing overrides; InvalidPolicies
     * from the delegate reaches the caller.
     */
    public static org.omg.CORBA.Object set_policy_overrides(
        org.omg.CORBA.Object obj,
        Policy policies[],
        SetOverrideType set_add
    ) throws
        InvalidPolicies
    {
        Object _key = ((ObjectImpl)obj)._get_delegate();
        return ((IORProxy)_key).set_policy_overrides(obj, policies, set_add);
    }
    
    /**
     * The delegate fills inconsistent_policies through the holder, and its boolean result is
     * returned unchanged.
     */
    public static boolean validate_connection(
                org.omg.CORBA.Object obj,
                PolicyListHolder inconsistent_policies
                ) {
                Object _key = ((ObjectImpl)obj)._get_delegate();
                return ((IORProxy)_key).validate_connection( 
                                obj, 
                                inconsistent_policies 
                                );
    }

    public String toString() {
        return "ObjectHelper";
    }


}
