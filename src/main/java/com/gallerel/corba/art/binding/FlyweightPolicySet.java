package com.gallerel.corba.art.binding;

import com.gallerel.common.flyweight.FlyweightFactory;
import com.gallerel.corba.IT_Policy.ClientPolicyBase;
import com.gallerel.corba.IT_Policy.ClientPolicyBaseHelper;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BooleanSeqHolder;
import org.omg.CORBA.Policy;
import org.omg.CORBA.PolicyListHolder;
import org.omg.CORBA.SetOverrideType;

/**
 * Set of policies, kept sorted by policy type, that is shared through
 * a flyweight factory.
 */

public class FlyweightPolicySet
{
    private static final FlyweightFactory FLYWEIGHT_FACTORY = 
        new FlyweightFactory()  { public Object create(Object any) { return new FlyweightPolicySet(any); } };
    
    private Policy[] m_policies; 
    /**
     * Entries at or beyond this count are ignored. The used entries are kept sorted by ascending
     * policy_type, which get_policy, satisfy_policy and equals depend on.
     */
    private int m_policies_length;  // number of used entries in m_policies
    /**
     * Computed by set() with the usual 31 * h + element hash, starting from 1; for example,
     * element hashes 2 and 5 give 31 * (31 + 2) + 5 = 1028.
     */
    private int m_hashCode;
    private boolean[] m_policies_to_satisfy;
    
    private String m_stringified_policies; // cached value for calling toString more efficiently
    
    FlyweightPolicySet()
    {
        // for subclasses which set these themselves
    }

    FlyweightPolicySet(Object other)
    {
        set(((FlyweightPolicySet)other).policies(), ((FlyweightPolicySet)other).policies_length());
        compute_policies_to_satisfy();
        compute_stringified_policies();
    }

    FlyweightPolicySet(Policy[] policies, int policies_length)
    {
        set(policies, policies_length);
        compute_policies_to_satisfy();
        compute_stringified_policies();
    }

    /**
     * Returns, for each policy of this set, whether it has to be
     * satisfied by the client.<p>  
     *
     * @return boolean [] A <code>boolean</code><code>[]</code> , indexed 
     * by all policies this set has. The <code>true</code> 
     * value means that the policy of this index is satisfied and 
     * the <code>false</code> value means an unsatisfied policy.  
     */     
    final boolean[] client_policies_to_satisfy()
    {
        // clone it, to ensure user isn't able to set anything in our set!
        return (boolean[])m_policies_to_satisfy.clone();
    } 
    
    int combine_policies(Policy[] overrides, int overrides_length, SetOverrideType set_policy_type, PolicyListHolder combined_policies)
    {
        if (overrides_length != 0)
        {
            Policy[] base_policies = m_policies;
            int base_policies_length = m_policies_length;
            if (set_policy_type == SetOverrideType.SET_OVERRIDE)
            {
                // SET_OVERRIDE replaces this set's own policies, so only the overrides are kept.
                // Only the local copies are cleared; this instance keeps its own policies.
                base_policies = null;
                base_policies_length = 0;
            }
            
            // Room for the worst case in which no override matches an existing type; for example,
            // 3 existing policies and 2 overrides allocate 5 slots.
            Policy[] combined_policy_list = new Policy[base_policies_length + overrides_length];
            
            int combined_policy_list_length = base_policies_length;
            if (base_policies_length > 0) // don't do the copy if we don't need to
                System.arraycopy(base_policies, 0, combined_policy_list, 0, base_policies_length);
            
            // add in the overrides, keeping the list sorted by policy type
            for (int i = 0; i < overrides_length; i++)
            {
                // null overrides are skipped
                if (overrides[i] != null)
                {
                    // Insertion into the sorted list: an equal type replaces the entry in place,
                    // and the first larger type marks where the override is inserted.
                    for (int j = 0; ; j++)
                    {
                        if (j == combined_policy_list_length)
                        {
                            // end of list reached, so add override policy at end
                            combined_policy_list[combined_policy_list_length++] = overrides[i];
                            break;
                        }
                        else if (combined_policy_list[j].policy_type() == overrides[i].policy_type())
                        {
                            // replace existing policy where found in list
                            combined_policy_list[j] = overrides[i];
                            break;
                        }
                        else if (combined_policy_list[j].policy_type() > overrides[i].policy_type())
                        {
                            // shift other elements up one, to insert this one in its place
                            for (int k = combined_policy_list_length; k > j; k--)
                                combined_policy_list[k] = combined_policy_list[k - 1];
                            combined_policy_list_length++;
                            combined_policy_list[j] = overrides[i];
                            break;
                        }
                        // else keep looking for a suitable place to add it in
                    }
                }
            }            
            
            // The array may have unused slots at its end, so callers must use the returned length
            // rather than value.length.
            combined_policies.value = combined_policy_list;
            return combined_policy_list_length;
        }
        
        // With no overrides, the caller receives this set's own array rather than a copy.
        combined_policies.value = m_policies;
        return m_policies_length;
    }
    
    private void compute_policies_to_satisfy()
    {
        // compute array, indexed by policy, to say whether that policy needs
        // to be satisfied
        m_policies_to_satisfy = new boolean[m_policies_length];
        for (int i = 0; i < m_policies_length; i++)
        {
            ClientPolicyBase client_policy = null;
            try
            {
                // attempt to narrow to a ClientPolicyBase, and if we do (no exception) the policy is a Client Policy 
                client_policy = ClientPolicyBaseHelper.narrow(m_policies[i]);
                // The values differ only in polarity, i.e. whether to be satisfied or 
                // not, so this negates the value that is returned to get a polarity
                // appropriate for the m_policies_to_satisfy array.
                m_policies_to_satisfy[i] = !client_policy.requires_client_binding_support(); 
            }
            catch (BAD_PARAM e)
            {
                m_policies_to_satisfy[i] = true; // not a Client Policy, so the client has nothing to satisfy
            }
        }
    }
    
    private void compute_stringified_policies()
    {
        // Join the string forms of the policies, separated by commas.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < m_policies_length; i++)
        {
            buffer.append(m_policies[i].toString());
            if (i != m_policies_length - 1)
                buffer.append(", ");
        }

        m_stringified_policies = buffer.toString();
    }
    
    public boolean equals(java.lang.Object rhs)
    {
        boolean retval = false;
        if (rhs != null && rhs instanceof FlyweightPolicySet)
        {
            // Policies are compared by reference, so equal but distinct Policy objects make the
            // sets unequal.
            if (rhs == this)
                retval = true;
            else
            {
                Policy[] policies = ((FlyweightPolicySet)rhs).policies();
                int policies_length = ((FlyweightPolicySet)rhs).policies_length();

                if (m_policies_length == policies_length)
                {
                    // Since the policy arrays are sorted by type, and in fact carefully
                    // maintained that way, we can iterate over them in a linear fashion 
                    // and do a simple identity comparison on the policies.
                    for (int i = 0; ; i++)
                        if (i == m_policies_length)
                        {
                            retval = true;
                            break;
                        }
                        else if (m_policies[i] != policies[i])
                            break;
                }
            }
        }
        return retval;
    } 

    static final FlyweightFactory flyweight_factory()
    {
        return FLYWEIGHT_FACTORY;
    }
    
    Policy[] get_policies(int[] policy_types)
    {
        Policy[] retval = null;
        
        if (policy_types == null || policy_types.length == 0) // null == all policies
        {
            // They want all policies, so return a copy of them all, so the
            // caller cannot change our array.
            retval = new Policy[m_policies_length];
            
            for (int i = 0; i < m_policies_length; i++)
                retval[i] = m_policies[i];           
        }
        else 
        {                
            // They're asking for a certain subset of the policies.
            // Collect the ones they want into a list no longer than the
            // larger of the number of policies and the number of policy types.
            int maxLength = Math.max(policy_types.length, m_policies_length);
            // A policy whose type appears twice in policy_types is added twice. The buffer can
            // overflow with an ArrayIndexOutOfBoundsException when there are more matches than
            // maxLength, for example two stored policies with the same type requested three times.
            Policy[] intermediateList = new Policy[maxLength];
            int length = 0;
            for (int i = 0; i < m_policies_length; i++)
                for (int j = 0; j < policy_types.length; j++)
                    if (policy_types[j] == m_policies[i].policy_type())
                        intermediateList[length++] = m_policies[i];
            
            // The buffer is returned as it is only when it is exactly full; otherwise it is
            // trimmed to the number of matches.
            if (length == maxLength)
            {
                retval = intermediateList;
            }
            else
            {
                // Trim the list to the number of matching policies.
                retval = new Policy[length];
                System.arraycopy(intermediateList, 0, retval, 0, length);
            }
        }
        
        return retval;
    }

    Policy get_policy(int policy_type)
    {
        Policy policy = null;
        
        if (m_policies_length != 0)
        {
            // Search for policy_type in the list using a standard binary search
            int firstItemIndex = 0;
            int lastItemIndex = m_policies_length - 1;
            int middleItemIndex;
            while (firstItemIndex <= lastItemIndex)
            {
                // Relies on m_policies being sorted by policy_type; with unsorted entries a policy
                // that is present may not be found.
                middleItemIndex = (lastItemIndex + firstItemIndex) / 2;
                
                if (policy_type  == m_policies[middleItemIndex].policy_type())   
                {
                    policy = m_policies[middleItemIndex];
                    break;
                }
                else if (policy_type  < m_policies[middleItemIndex].policy_type())  
                    lastItemIndex = middleItemIndex - 1;
                else 
                    firstItemIndex = middleItemIndex + 1;
            }
        }
        
        return policy;
    }
    
    public int hashCode()
    {
        return m_hashCode;
    }

    int incompatible_policies(PolicyListHolder incompatible_policies)
    {
        incompatible_policies.value = new Policy[m_policies_length];
        int length = 0;
        for (int i = 0; i < m_policies_length; i++)
        {
            ClientPolicyBase client_policy = null;
            try
            {
                client_policy = ClientPolicyBaseHelper.narrow(m_policies[i]);
                // Client policies that report they are not binding compatible are collected, as
                // are all policies that are not client policies.
                if (!client_policy.client_binding_compatible())
                    incompatible_policies.value[length++] = m_policies[i]; // incompatible per its output, so add it to the list
            }
            catch (BAD_PARAM e)
            {
                // if we can't narrow, it's not a Client Policy, so it's not compatible
                incompatible_policies.value[length++] = m_policies[i]; 
            }
        }
        return length;
    }

    final Policy[] policies()
    {
        return m_policies;        
    }

    final int policies_length()
    {
        return m_policies_length;        
    }

    Policy satisfy_policy(int policy_type, BooleanSeqHolder unsatisfiable_client_policies)
    {
       Policy policy = null;
        
        if (m_policies_length != 0)
        {
            // Search for policy_type in the list using a standard binary search
            int firstItemIndex = 0;
            int lastItemIndex = m_policies_length - 1;
            int middleItemIndex = 0;
            while (firstItemIndex <= lastItemIndex)
            {
                middleItemIndex = (lastItemIndex + firstItemIndex) / 2;
                
                if (policy_type  == m_policies[middleItemIndex].policy_type())   
                {
                    policy = m_policies[middleItemIndex];
                    // Marks the found index only when the caller's array is long enough; the
                    // holder is otherwise left unchanged.
                    if (unsatisfiable_client_policies.value != null && unsatisfiable_client_policies.value.length > middleItemIndex)
                        unsatisfiable_client_policies.value[middleItemIndex] = true;
                    break;
                }
                else if (policy_type  < m_policies[middleItemIndex].policy_type())  
                    lastItemIndex = middleItemIndex - 1;
                else 
                    firstItemIndex = middleItemIndex + 1;
            }
        }
        
        return policy;
    }
    
    protected void set(Policy[] policies, int length)
    {
        // The caller's array is kept without copying, and later changes to its first length
        // entries are not reflected in m_hashCode or the cached string.
        m_policies = policies;
        m_policies_length = length;
        m_hashCode = 1;
        for (int i = 0; i < m_policies_length; i++)
            m_hashCode = 31 * m_hashCode + (m_policies[i] == null ? 0 : m_policies[i].hashCode());            
    }    
    
    
    public String toString()
    {
        StringBuffer buffer = new StringBuffer("FlyweightPolicySet[");
        // Prints the string cached at construction, not the current entries.
        buffer.append("policies=").append(m_stringified_policies);
        buffer.append("]");
        return buffer.toString();
    }    
}
