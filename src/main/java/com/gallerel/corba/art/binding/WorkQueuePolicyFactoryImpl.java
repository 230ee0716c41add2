package com.gallerel.corba.art.binding;

import com.gallerel.common.flyweight.FlyweightFactory;
import com.gallerel.common.flyweight.FlyweightMap;
import com.gallerel.corba.IT_Config.Configuration;
import com.gallerel.corba.IT_Config.ConfigurationPackage.TypeMismatch;
import com.gallerel.corba.IT_Policy.PolicyFactory;
import com.gallerel.corba.IT_WorkQueue.WorkQueue;
import com.gallerel.corba.IT_WorkQueue.WorkQueueHelper;
import com.gallerel.corba.art.CoreExceptionMessages;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INITIALIZE;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.Policy;
import org.omg.CORBA.PolicyError;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.SystemException;

/**
 * Concrete implementation of a policy factory for a WorkQueuePolicy.
 */
class WorkQueuePolicyFactoryImpl
   extends    LocalObject
   implements PolicyFactory, FlyweightFactory
{
    /**
     * Map that builds policies through create() and hands back one shared instance per equal key.
     */
    private FlyweightMap m_policy_table = new FlyweightMap(this);

    /**
     * Reused lookup key, mutated before each get; access to it only happens inside the
     * m_policy_table lock.
     */
    private WorkQueuePolicyImpl m_policy_key = new WorkQueuePolicyImpl();

    private WorkQueuePolicyImpl m_default_work_queue_policy;


    /**
     * Builds a stored policy as a copy of the lookup key, so later changes to m_policy_key leave
     * it untouched.
     */
    public Object create(Object key)
    {
        return new WorkQueuePolicyImpl(key);
    }


    // implementation of PolicyFactory interface
    public Policy default_policy(int type,
                                 Configuration config,
                                 ORB orb)
    {
        // the default work queue policy is created once and then cached
        if (m_default_work_queue_policy == null)
        {
            // Used when configuration has no policies:work_queue_policy entry or reading it fails.
            String work_queue_name = "IT_DirectDispatchWorkQueue";

            // check configuration for override setting for the name of the default work queue
            StringHolder holder = new StringHolder();
            // Configuration errors fall back to the default name rather than failing the lookup.
            try
            {
                if(config.get_string("policies:work_queue_policy", holder))
                {
                    work_queue_name = holder.value;
                }
            }
            catch(TypeMismatch mm)
            {
                // ignore - shouldn't happen
            }
            catch(SystemException se)
            {
                // ignore - this really shouldn't happen
            }
            
            WorkQueue default_queue =  null;
            // InvalidName and BAD_PARAM leave default_queue null, which the check below turns into
            // INITIALIZE.
            try
            {
                // get an object reference for the default work queue from the orb
                default_queue = 
                    WorkQueueHelper.narrow(
                        orb.resolve_initial_references(work_queue_name));
            }
            catch (InvalidName ex)
            {
                // handled by next stage
            }
            catch (BAD_PARAM ex)
            {
                // handled by next stage
            }
            
            // report if we have no default
            if (default_queue == null)
            {
                // Nothing is cached on failure, so the next call tries the whole lookup again.
                throw new INITIALIZE(CoreExceptionMessages.WORK_QUEUE_POLICY_MSG, 
                                     1230242057,
                                     CompletionStatus.COMPLETED_NO);
            }

            // create a default WorkQueuePolicy instance
            synchronized (m_policy_table)
            {
                // Key and lookup must stay together under the lock because other callers share
                // m_policy_key.
                m_policy_key.set(default_queue);
                m_default_work_queue_policy = 
                    (WorkQueuePolicyImpl) m_policy_table.get(m_policy_key);
            }
        }

        return m_default_work_queue_policy;
    }


    // implementation of PolicyFactory interface
    public Policy get_policy(int type,
                             Any policy_data)
      throws PolicyError
    {
        WorkQueue work_queue = null;

        // Only the work queue policy type is served; any other type is rejected with PolicyError
        // code 0.
        if (type != 1230266195)
        {
            throw new PolicyError((short) 0);
        }

        // get object reference for work queue that we want work queue policy for
        try
        {
            work_queue = WorkQueueHelper.narrow(policy_data.extract_Object());
        }
        catch (SystemException ex)
        {
            // Data that is not an object reference is reported as PolicyError code 2.
            throw new PolicyError((short) 2);
        }

        synchronized (m_policy_table)
        {
            m_policy_key.set(work_queue);
            // Equal work queues give back the same shared policy instance.
            return (WorkQueuePolicyImpl) m_policy_table.get(m_policy_key);
        }
    }


    public String toString()
    {
        return "WorkQueuePolicyFactoryImpl";
    }
}
