/*
 * Decides for each profile whether a call can be served by a POA inside this ORB, and if so hands
 * out the single shared ColocClientInterceptor. get_interceptor accepts only when no interceptor
 * follows, the profile narrows to an endpoint profile, and that profile's endpoint id is a key in
 * the ORB's active POA map. The lookup runs under the shared mutex, and every other case returns
 * null.
 */
package com.gallerel.corba.poa;

import com.gallerel.corba.IT_Binding.ClientInterceptor;
import com.gallerel.corba.IT_Binding.ClientInterceptorFactory;
import com.gallerel.corba.IT_Binding.LocationForward;
import com.gallerel.corba.IT_IOR.EndpointProfile;
import com.gallerel.corba.IT_IOR.EndpointProfileHelper;
import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.IT_IOR.Profile;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;

import org.omg.CORBA.AnyHolder;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BooleanSeqHolder;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.LocalObject;
import org.omg.TimeBase.UtcT;

public class ColocInterceptorFactory extends LocalObject 
    implements ClientInterceptorFactory
{
   public ColocInterceptorFactory (POAPerORBState data)
   {
       m_orb_data = data;

       m_interceptor = new ColocClientInterceptor(m_orb_data);        
   }

   public ClientInterceptor get_interceptor(Profile profile,
                                            IOR ior,
                                            int level,
                                            boolean supports_stream,
                                            EffectivePolicySet policies,
                                            UtcT expiry,
                                            ClientInterceptor next,
                                            IntHolder consumed_policies,
                                            AnyHolder quality_of_service)
     throws LocationForward
   {
       // A non-null next is logged, since this interceptor must come last, and is then refused
       // just below.
       if (next != null) {
           m_orb_data.report_message(17, 
            (short) 32,
           POAEventMessages.COLOC_INTERCEPTOR_MUST_BE_LAST_MSG);
       }

       if (next != null)        
       {
           return null;
       }

       try
       {
           // If narrowing throws BAD_PARAM the profile is not an endpoint profile, and the catch
           // below turns that into a null result.
           EndpointProfile endpoint_profile = EndpointProfileHelper.narrow (profile);

           if (endpoint_profile != null)
           {               
               byte[] endpoint_id = endpoint_profile.endpoint_id();
               // The active POA map is keyed by IdWrapper, so the raw endpoint id is wrapped
               // before the lookup.
               IdWrapper wrapper = new IdWrapper (endpoint_id);

               // Held only for the lookup; the finally block releases it even when the interceptor
               // is returned from inside the try.
               m_orb_data.shared_mutex().acquire();
               try
               {
                   if (m_orb_data.active_POA_map().containsKey(wrapper))
                   {
                       // we have found a registered POA with the profile specified
                       return m_interceptor;
                   }
               }
               finally
               {
                   m_orb_data.shared_mutex().release();
               }
           }
       }
       catch (BAD_PARAM ex)
       {
           // not the right profile type.
       }       
       return null;
   }
   
   public String name()
   {
       return NAME;
   }

   public boolean validate_policies(Profile profile,
                                    EffectivePolicySet policies,
                                    BooleanSeqHolder consumed_policies,
                                    AnyHolder quality_of_service)
    {
        // Accepts any EndpointProfile, ignoring the policies and both holders.
        return profile != null && profile instanceof EndpointProfile;
    }


   public static final String NAME = "POA_Coloc";

   POAPerORBState m_orb_data; 

   ColocClientInterceptor m_interceptor;
}
