/*
 * Server binding identified by a raw object key, which it passes back to its bindery to remove its
 * own entry from the native binding table.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.corba.IT_Binding.ServerBindingCallback;
import com.gallerel.corba.IT_Binding.ServerRequestInterceptor;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;

class NativeServerBindingImpl
    extends ServerBindingImpl
{
    NativeServerBindingImpl(ServerBindery            server_bindery,
                            byte[]                   key,
                            EffectivePolicySet       policy_set,
                            ServerRequestInterceptor ri,
                            ServerBindingCallback    binding_callback)
    {
        super(server_bindery, policy_set, ri, binding_callback);

        // The key array is kept as given and returned by key() without copying.
        m_key = key;
    }

    final byte[] key() { return m_key; }

    void remove_binding()
    {
        m_server_bindery.remove_native_server_binding(m_key);
    }

    public String toString()
    {
        return "NativeServerBindingImpl";
    }

// Private

    private byte[] m_key;
}
