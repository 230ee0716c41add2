/*
 * Hands out shared POA policy objects: each policy kind has a static table with one instance per
 * enum value, indexed by that value, so every request for the same kind and value gets the same
 * object. get_policy takes the value out of an Any, range-checks it and returns the matching table
 * element. It throws PolicyError for a wrong Any type, an out-of-range value or an unknown policy
 * type. get_default_policy maps a policy type number to a fixed default element, and find_policy
 * falls back to it when a policy list lacks the requested type. The static get_*_policy helpers
 * index the tables directly from an enum value.
 */
package com.gallerel.corba.poa;

import com.gallerel.corba.IT_Config.Configuration;
import com.gallerel.corba.IT_Policy.PolicyFactory;
import com.gallerel.corba.IT_PortableServer.ObjectDeactivationPolicy;
import com.gallerel.corba.IT_PortableServer.ObjectDeactivationPolicyValue;
import com.gallerel.corba.IT_PortableServer.ObjectDeactivationPolicyValueHelper;
import com.gallerel.corba.IT_PortableServer.PersistenceModePolicy;
import com.gallerel.corba.IT_PortableServer.PersistenceModePolicyValue;
import com.gallerel.corba.IT_PortableServer.PersistenceModePolicyValueHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.CORBA.PolicyError;
import org.omg.PortableServer.IdAssignmentPolicy;
import org.omg.PortableServer.IdAssignmentPolicyValue;
import org.omg.PortableServer.IdAssignmentPolicyValueHelper;
import org.omg.PortableServer.IdUniquenessPolicy;
import org.omg.PortableServer.IdUniquenessPolicyValue;
import org.omg.PortableServer.IdUniquenessPolicyValueHelper;
import org.omg.PortableServer.ImplicitActivationPolicy;
import org.omg.PortableServer.ImplicitActivationPolicyValue;
import org.omg.PortableServer.ImplicitActivationPolicyValueHelper;
import org.omg.PortableServer.LifespanPolicy;
import org.omg.PortableServer.LifespanPolicyValue;
import org.omg.PortableServer.LifespanPolicyValueHelper;
import org.omg.PortableServer.RequestProcessingPolicy;
import org.omg.PortableServer.RequestProcessingPolicyValue;
import org.omg.PortableServer.RequestProcessingPolicyValueHelper;
import org.omg.PortableServer.ServantRetentionPolicy;
import org.omg.PortableServer.ServantRetentionPolicyValue;
import org.omg.PortableServer.ServantRetentionPolicyValueHelper;
import org.omg.PortableServer.ThreadPolicy;
import org.omg.PortableServer.ThreadPolicyValue;
import org.omg.PortableServer.ThreadPolicyValueHelper;

/**
 * Keeps no instance state: every lookup reads the static tables, so all instances of this factory
 * return the same policy objects.
 */
public class POAPolicyFactoryImpl
    extends LocalObject
    implements PolicyFactory
{
    //
    // The following array implements the Interning of Policy objects.
    // We define an element (ie, Policy instance) per allowable value of an Enum.
    // This depends on the Enum values being contiguous, starting from 0.
    //

    private static final ThreadPolicy[] THREAD_POLICIES = 
    {
         new ThreadPolicyImpl(ThreadPolicyValue.ORB_CTRL_MODEL),
         new ThreadPolicyImpl(ThreadPolicyValue.SINGLE_THREAD_MODEL)
    };

    /**
     * Position in each table must equal the enum's value(), because every lookup uses value() as
     * the index; here TRANSIENT sits at index 0 and PERSISTENT at 1.
     */
    private static final LifespanPolicy[] LIFESPAN_POLICIES = 
    {
        new LifespanPolicyImpl(LifespanPolicyValue.TRANSIENT),
        new LifespanPolicyImpl(LifespanPolicyValue.PERSISTENT)
    };

    private static final IdUniquenessPolicy[] ID_UNIQUENESS_POLICIES = 
    {
        new IdUniquenessPolicyImpl(IdUniquenessPolicyValue.UNIQUE_ID),
        new IdUniquenessPolicyImpl(IdUniquenessPolicyValue.MULTIPLE_ID)
    };

    private static final IdAssignmentPolicy[] ID_ASSIGNMENT_POLICIES = 
    {
        new IdAssignmentPolicyImpl(IdAssignmentPolicyValue.USER_ID),
        new IdAssignmentPolicyImpl(IdAssignmentPolicyValue.SYSTEM_ID)
    };

    private static final ImplicitActivationPolicy[] IMPLICIT_ACTIVATION_POLICIES = 
    {
        new ImplicitActivationPolicyImpl(ImplicitActivationPolicyValue.IMPLICIT_ACTIVATION),
        new ImplicitActivationPolicyImpl(ImplicitActivationPolicyValue.NO_IMPLICIT_ACTIVATION)
    };

    private static final ServantRetentionPolicy[] SERVANT_RETENTION_POLICIES = 
    {
        new ServantRetentionPolicyImpl(ServantRetentionPolicyValue.RETAIN),
        new ServantRetentionPolicyImpl(ServantRetentionPolicyValue.NON_RETAIN)
    };

    /**
     * One of two three-entry tables; get_policy accepts values from USE_ACTIVE_OBJECT_MAP_ONLY up
     * to USE_SERVANT_MANAGER, so with values 0, 1 and 2 every accepted value lands on index 0, 1
     * or 2.
     */
    private static final RequestProcessingPolicy[] REQUEST_PROCESSING_POLICIES = 
    {
        new RequestProcessingPolicyImpl(RequestProcessingPolicyValue.USE_ACTIVE_OBJECT_MAP_ONLY),
        new RequestProcessingPolicyImpl(RequestProcessingPolicyValue.USE_DEFAULT_SERVANT),
        new RequestProcessingPolicyImpl(RequestProcessingPolicyValue.USE_SERVANT_MANAGER)
    };

    /**
     * DIRECT_PERSISTENCE is listed first and so takes index 0; swapping the entries would make
     * lookups return the policy for the other value.
     */
    private static final PersistenceModePolicy[] PERSISTENCE_MODE_POLICIES = 
    {
        new PersistenceModePolicyImpl(PersistenceModePolicyValue.DIRECT_PERSISTENCE),
        new PersistenceModePolicyImpl(PersistenceModePolicyValue.INDIRECT_PERSISTENCE)
    };

    /**
     * DISCARD, DELIVER and HOLD fill indexes 0 to 2, matching the DISCARD-to-HOLD range check in
     * get_policy.
     */
    private static final ObjectDeactivationPolicy[] OBJECT_DEACTIVATION_POLICIES = 
    {
        new DeactivationPolicyImpl(ObjectDeactivationPolicyValue.DISCARD),
        new DeactivationPolicyImpl(ObjectDeactivationPolicyValue.DELIVER),
        new DeactivationPolicyImpl(ObjectDeactivationPolicyValue.HOLD)
    };

    /**
     * Each default is kept as a table index taken from the enum's own value(), which keeps it
     * aligned with the table order; SYSTEM_ID, for example, is the second entry of
     * ID_ASSIGNMENT_POLICIES, so with values starting at 0 its index is 1.
     */
    private static final int DEFAULT_THREAD_POLICY_INDEX = ThreadPolicyValue.ORB_CTRL_MODEL.value();
    private static final int DEFAULT_LIFESPAN_POLICY_INDEX = LifespanPolicyValue.TRANSIENT.value();
    private static final int DEFAULT_ID_UNIQUENESS_POLICY_INDEX = IdUniquenessPolicyValue.UNIQUE_ID.value();
    private static final int DEFAULT_ID_ASSIGNMENT_POLICY_INDEX = IdAssignmentPolicyValue.SYSTEM_ID.value();
    private static final int DEFAULT_IMPLICIT_ACTIVATION_POLICY_INDEX = ImplicitActivationPolicyValue.NO_IMPLICIT_ACTIVATION.value();
    private static final int DEFAULT_SERVANT_RETENTION_POLICY_INDEX = ServantRetentionPolicyValue.RETAIN.value();
    private static final int DEFAULT_REQUEST_PROCESSING_POLICY_INDEX = RequestProcessingPolicyValue.USE_ACTIVE_OBJECT_MAP_ONLY.value();
    /**
     * INDIRECT_PERSISTENCE is also the value set by PersistenceModePolicyImpl's no-argument
     * constructor, so that default-constructed policy equals this default element.
     */
    private static final int DEFAULT_PERSISTENCE_MODE_POLICY_INDEX = PersistenceModePolicyValue.INDIRECT_PERSISTENCE.value();

    /**
     * DELIVER is the middle entry of OBJECT_DEACTIVATION_POLICIES, index 1 when the values run 0
     * to 2.
     */
    private static final int DEFAULT_OBJECT_DEACTIVATION_POLICY_INDEX =
                ObjectDeactivationPolicyValue.DELIVER.value();


    /**
     * Ignores the Configuration and ORB arguments and returns only the table default for the type.
     */
    public Policy default_policy(int policy_type, 
                                 Configuration Configuration,
                                 ORB orb)
    {
        // The result is null for a type that get_default_policy does not list; this method never
        // throws PolicyError.
        return get_default_policy(policy_type);
    }

    //
    // No cost to the caller if a POA policy type hasn't been
    // specified - we simply return the POA default policy instead.
    //
    static Policy find_policy(Policy[] policies, int policy_type) 
    {
        // Linear scan in array order. If the list holds several policies of one type, the first
        // one wins. An empty array goes straight to the default.
        for (int i = 0; i < policies.length; i++)
            if (policies[i].policy_type() == policy_type)
                return policies[i];

        // Reached only when nothing matched; for a type outside get_default_policy's cases the
        // result is null.
        return get_default_policy(policy_type);
    }

    /**
     * Types 16 to 22 select, in order, the thread, lifespan, ID uniqueness, ID assignment,
     * implicit activation, servant retention and request processing tables. The two large numbers
     * select the persistence mode and object deactivation tables, and the first of them equals
     * PersistenceModePolicyImpl.policy_type().
     */
    static Policy get_default_policy(int policy_type)
    {
        Policy policy = null;
        switch( policy_type )
        {
        case 16:
            policy = THREAD_POLICIES[DEFAULT_THREAD_POLICY_INDEX];
            break;
        case 17:
            policy = LIFESPAN_POLICIES[DEFAULT_LIFESPAN_POLICY_INDEX];
            break;
        case 18:
            policy = ID_UNIQUENESS_POLICIES[DEFAULT_ID_UNIQUENESS_POLICY_INDEX];
            break;
        case 19:
            policy = ID_ASSIGNMENT_POLICIES[DEFAULT_ID_ASSIGNMENT_POLICY_INDEX];
            break;
        case 20:
            policy = IMPLICIT_ACTIVATION_POLICIES[DEFAULT_IMPLICIT_ACTIVATION_POLICY_INDEX];
            break;
        case 21:
            policy = SERVANT_RETENTION_POLICIES[DEFAULT_SERVANT_RETENTION_POLICY_INDEX];
            break;
        case 22:
            policy = REQUEST_PROCESSING_POLICIES[DEFAULT_REQUEST_PROCESSING_POLICY_INDEX];
            break;
        // This number must stay equal to the one PersistenceModePolicyImpl.policy_type() returns,
        // or policies of that kind would not match their default here.
        case 1230266192:
            policy = PERSISTENCE_MODE_POLICIES[DEFAULT_PERSISTENCE_MODE_POLICY_INDEX];
            break;
        case 1230266177:
            policy = OBJECT_DEACTIVATION_POLICIES[DEFAULT_OBJECT_DEACTIVATION_POLICY_INDEX];
            break;
        // An unknown type leaves policy null, so the caller gets null instead of an exception;
        // get_policy rejects the same types with PolicyError.
        default:
            break;
        }
        return policy;
    }

    //
    // Emulation of policy interning, but this time we use the
    // ActivationPolicyValue solely to index into the InterningPolicy arrays
    //
    static IdAssignmentPolicy get_id_assignment_policy(IdAssignmentPolicyValue value)
    {
        // Performs no range check. A null value throws NullPointerException, and a value outside
        // the table throws ArrayIndexOutOfBoundsException; the same holds for each static
        // get_*_policy helper.
        return ID_ASSIGNMENT_POLICIES[value.value()];
    }

    static IdUniquenessPolicy get_id_uniqueness_policy(IdUniquenessPolicyValue value)
    {
        return ID_UNIQUENESS_POLICIES[value.value()];
    }

    static ImplicitActivationPolicy get_implicit_activation_policy(ImplicitActivationPolicyValue value)
    {
        return IMPLICIT_ACTIVATION_POLICIES[value.value()];
    }

    static LifespanPolicy get_lifespan_policy(LifespanPolicyValue value)
    {
        return LIFESPAN_POLICIES[value.value()];
    }

    //
    // Emulation of policy interning
    //
    public Policy get_policy(int policy_type, Any policy_value)
        throws PolicyError
    {
        // Each case either assigns policy or throws, and the default case throws, so a normal
        // return never yields null.
        Policy policy = null;
        switch (policy_type)
        { 
        case 16:
            {
                ThreadPolicyValue v = null;
                try 
                {
                    // Only BAD_TYPECODE from the helper becomes PolicyError code 2; any other
                    // exception from extract passes through unchanged.
                    v = ThreadPolicyValueHelper.extract(policy_value);
                }
                catch (BAD_TYPECODE bt) 
                {
                    throw new PolicyError((short) 2);
                }
                // Checking both bounds before indexing keeps a bad enum value from reaching the
                // table as an out-of-range index, and turns it into PolicyError code 3. Every case
                // below follows the same extract, check, index steps.
                if ((v.value() < ThreadPolicyValue.ORB_CTRL_MODEL.value()) ||
                    (v.value() > ThreadPolicyValue.SINGLE_THREAD_MODEL.value()))
                {
                    throw new PolicyError((short) 3);
                }
                // Returns the shared instance, so two calls with SINGLE_THREAD_MODEL give the very
                // same object and callers may compare policies with ==.
                policy = THREAD_POLICIES[v.value()];
            }
            break;

        case 17:
            {
                LifespanPolicyValue v = null;
                try
                {
                    v = LifespanPolicyValueHelper.extract(policy_value);
                }
                catch (BAD_TYPECODE bt)
                {
                    throw new PolicyError((short) 2);
                }
                if ((v.value() < LifespanPolicyValue.TRANSIENT.value()) ||
                    (v.value() > LifespanPolicyValue.PERSISTENT.value()) )

                {
                    throw new PolicyError((short) 3);
                }
                policy = LIFESPAN_POLICIES[v.value()];
            }
            break;

        case 18:
            {
                IdUniquenessPolicyValue v = null;
                try
                {
                    v = IdUniquenessPolicyValueHelper.extract(policy_value);
                }
                catch (BAD_TYPECODE bt)
                {
                    throw new PolicyError((short) 2);
                }
                if ((v.value() < IdUniquenessPolicyValue.UNIQUE_ID.value()) ||
                    (v.value() > IdUniquenessPolicyValue.MULTIPLE_ID.value()) )
                {
                    throw new PolicyError((short) 3);
                }
                policy = ID_UNIQUENESS_POLICIES[v.value()];
            }
            break;

        case 19:
            {
                IdAssignmentPolicyValue v = null;
                try
                {
                    v = IdAssignmentPolicyValueHelper.extract(policy_value);
                }
                catch (BAD_TYPECODE bt)
                {
                    throw new PolicyError((short) 2);
                }
                if ((v.value() < IdAssignmentPolicyValue.USER_ID.value() ) ||
                    (v.value() > IdAssignmentPolicyValue.SYSTEM_ID.value()) )
                {
                    throw new PolicyError((short) 3);
                }
                policy = ID_ASSIGNMENT_POLICIES[v.value()];
            }
            break;

        case 20:
            {
                ImplicitActivationPolicyValue v = null;
                try
                {
                    v = ImplicitActivationPolicyValueHelper.extract(policy_value);
                }
                catch (BAD_TYPECODE bt)
                {
                    throw new PolicyError((short) 2);
                }
                if ((v.value() < ImplicitActivationPolicyValue.IMPLICIT_ACTIVATION.value() ) ||
                    (v.value() > ImplicitActivationPolicyValue.NO_IMPLICIT_ACTIVATION.value()) )
                {
                    throw new PolicyError((short) 3);
                }
                policy = IMPLICIT_ACTIVATION_POLICIES[v.value()];
            }
            break;

        case 21:
            {
                ServantRetentionPolicyValue v = null;
                try
                {
                    v = ServantRetentionPolicyValueHelper.extract(policy_value);
                }
                catch (BAD_TYPECODE bt)
                {
                    throw new PolicyError((short) 2);
                }
                if ((v.value() < ServantRetentionPolicyValue.RETAIN.value() ) ||
                    (v.value() > ServantRetentionPolicyValue.NON_RETAIN.value()) )
                {
                    throw new PolicyError((short) 3);
                }
                policy = SERVANT_RETENTION_POLICIES[v.value()];
            }
            break;

        case 22:
            {
                RequestProcessingPolicyValue v = null;
                try
                {
                    v = RequestProcessingPolicyValueHelper.extract(policy_value);
                }
                catch (BAD_TYPECODE bt)
                {
                    throw new PolicyError((short) 2);
                }
                // The upper bound is USE_SERVANT_MANAGER, the last of the three entries in
                // REQUEST_PROCESSING_POLICIES.
                if ((v.value() < RequestProcessingPolicyValue.USE_ACTIVE_OBJECT_MAP_ONLY.value() ) ||
                    (v.value() > RequestProcessingPolicyValue.USE_SERVANT_MANAGER.value()) )
                {
                    throw new PolicyError((short) 3);
                }
                policy = REQUEST_PROCESSING_POLICIES[v.value()];
            }
            break;

        // Matches PersistenceModePolicyImpl.policy_type(), so a policy returned here reports the
        // same type it was requested with.
        case 1230266192:
            {
                PersistenceModePolicyValue v = null;
                try
                {
                    v = PersistenceModePolicyValueHelper.extract(policy_value);
                }
                catch (BAD_TYPECODE bt)
                {
                    throw new PolicyError((short) 2);
                }
                if ((v.value() < PersistenceModePolicyValue.DIRECT_PERSISTENCE.value() ) ||
                    (v.value() > PersistenceModePolicyValue.INDIRECT_PERSISTENCE.value()) )
                {
                    throw new PolicyError((short) 3);
                }
                policy = PERSISTENCE_MODE_POLICIES[v.value()];
            }
            break;

        case 1230266177:
            {
                ObjectDeactivationPolicyValue v = null;
                try
                {
                    v = ObjectDeactivationPolicyValueHelper.extract(policy_value);
                }
                catch (BAD_TYPECODE bt)
                {
                    throw new PolicyError((short) 2);
                }
                // DISCARD and HOLD are the first and last entries of OBJECT_DEACTIVATION_POLICIES,
                // so the whole three-entry table is reachable.
                if ((v.value() < ObjectDeactivationPolicyValue.DISCARD.value() ) ||
                    (v.value() > ObjectDeactivationPolicyValue.HOLD.value()) )
                {
                    throw new PolicyError((short) 3);
                }
                policy = OBJECT_DEACTIVATION_POLICIES[v.value()];
            }
            break;

        default:
            // A policy type with no case above is rejected with PolicyError code 0, unlike
            // get_default_policy, which returns null for it.
            throw new PolicyError((short) 0);
        }
        return policy;
    }

    static RequestProcessingPolicy get_request_processing_policy(RequestProcessingPolicyValue value)
    {
        // Index lookup with no bounds check, as in the other static helpers; the value must be one
        // of the three table entries.
        return REQUEST_PROCESSING_POLICIES[value.value()];
    }

    static ServantRetentionPolicy get_servant_retention_policy(ServantRetentionPolicyValue value)
    {
        return SERVANT_RETENTION_POLICIES[value.value()];
    }

    static ThreadPolicy get_thread_policy(ThreadPolicyValue value)
    {
        // Returns the interned instance for the value, the same object get_policy returns for type
        // 16.
        return THREAD_POLICIES[value.value()];
    }

    public String toString()
    {
        return "POAPolicyFactoryImpl";
    }
}
