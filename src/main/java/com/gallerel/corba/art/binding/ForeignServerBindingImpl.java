/*
 * A server binding that also holds an object key set, fixed at construction and read back through
 * key_set(). Removal asks the inherited bindery, m_server_bindery, to drop this binding from its
 * foreign server bindings.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.corba.IT_Binding.ObjectKeySet;
import com.gallerel.corba.IT_Binding.ServerBindingCallback;
import com.gallerel.corba.IT_Binding.ServerRequestInterceptor;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;

class ForeignServerBindingImpl extends ServerBindingImpl
{

    ForeignServerBindingImpl
    (
        ServerBindery bindery,
        ObjectKeySet key_set,
        EffectivePolicySet policies,
        ServerRequestInterceptor interceptor_chain,
        ServerBindingCallback permanently_unbind_callback
    )
    {
        super(bindery,
              policies,
              interceptor_chain,
              permanently_unbind_callback);

        m_key_set = key_set;
    }

    final ObjectKeySet key_set()
    {
        return m_key_set;
    }

    /**
     * Called to detach this binding. The bindery does the removal, passing itself as the binding
     * to drop.
     */
    void remove_binding()
    {
        m_server_bindery.remove_foreign_server_binding(this);
    }

    public String toString()
    {
        return "ForeignServerBindingImpl";
    }

    //--------------------------------------------------------------------
    // Private member data
    //--------------------------------------------------------------------
    private ObjectKeySet m_key_set;
}
