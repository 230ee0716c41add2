package com.gallerel.corba.portable_interceptor;

import com.gallerel.corba.IT_Config.Configuration;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.CORBA.PolicyError;

/**
 *  Wrapper PolicyFactory for the ITS PolicyManager.
 */
class PIWrapperPolicyFactoryImpl
    extends    org.omg.CORBA.LocalObject
    implements com.gallerel.corba.IT_Policy.PolicyFactory
{
    /**
     * Wrapped Portable Interceptor PolicyFactory.
     */
    private org.omg.PortableInterceptor.PolicyFactory   m_wrapped_factory;


    /**
     * The fixed policy type for  the PolicyFactory.
     */
    private int                                         m_policy_type;

    
    /**
     * The factory accepts only this policy type; get_policy rejects any other type with
     * PolicyError.
     */
    PIWrapperPolicyFactoryImpl(int                                      policy_type,
                               org.omg.PortableInterceptor.PolicyFactory  wrapped_policy_factory)
    {
        m_policy_type = policy_type;
        m_wrapped_factory = wrapped_policy_factory;
    }

   /**
    * Default construction of the policy.
    *
    * The PortableInterceptor PolicyFactory does not have this capability
    * and so a null is always returned.
    *
    * @param                   policy type
    * @param                   configuration
    * @param                   ORB.
    *
    * @return                  factory policy instance
    */
    public Policy default_policy(int         policy_type,
                                 Configuration configuration, 
                                 ORB             orb)
    {
        // A null return means there is no default policy for this type.
        return (Policy)null;
    }
    

   /**
    * Get a Policy instance.
    *
    * @param                   policy type
    * @param                   value
    *
    * @return                  factory policy instance
    */
    public Policy get_policy(int              policy_type,
                             Any              any)
        throws PolicyError
    {
        Policy  policy = null;
        
        // Check if this is the corrent policy type that we are trying to create.
        if(policy_type == m_policy_type)
        {
            // Fire the PI create_policy operation.
            policy = (Policy)m_wrapped_factory.create_policy(policy_type, any);
        }
        else
        {
            // Throw PolicyError
            throw new PolicyError((short)0);
        }

        return policy;
    }            

    
    /**
     * To string.
     *
     * @return              the description.
     */
    public String toString()
    {
        return "PIWrapperPolicyFactoryImpl";
    }
}
