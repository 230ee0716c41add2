package com.gallerel.corba.art.binding;

import com.gallerel.common.time.UTCUtility;
import com.gallerel.corba.IT_CORBA.BindingEstablishmentPolicy;
import com.gallerel.corba.IT_CORBA.BindingEstablishmentPolicyHelper;
import com.gallerel.corba.IT_CORBA.RelativeBindingExclusiveRequestTimeoutPolicy;
import com.gallerel.corba.IT_CORBA.RelativeBindingExclusiveRequestTimeoutPolicyHelper;
import com.gallerel.corba.IT_CORBA.RelativeBindingExclusiveRoundtripTimeoutPolicy;
import com.gallerel.corba.IT_CORBA.RelativeBindingExclusiveRoundtripTimeoutPolicyHelper;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;

import org.omg.Messaging.RelativeRequestTimeoutPolicy;
import org.omg.Messaging.RelativeRequestTimeoutPolicyHelper;
import org.omg.Messaging.RelativeRoundtripTimeoutPolicy;
import org.omg.Messaging.RelativeRoundtripTimeoutPolicyHelper;
import org.omg.Messaging.ReplyEndTimePolicy;
import org.omg.Messaging.ReplyEndTimePolicyHelper;
import org.omg.Messaging.RequestEndTimePolicy;
import org.omg.Messaging.RequestEndTimePolicyHelper;
import org.omg.TimeBase.UtcT;

/**
 * Various static utility methods in support of the timeout policies.
 */
public class TimeoutPoliciesUtility
{
    private TimeoutPoliciesUtility()
    {
        // no op
    }

    /**
     * Compute the binding end time from a binding establishment policy,
     * bounded by the earlier of the two given end times.
     */
    static final UtcT compute_binding_end_time(
        BindingEstablishmentPolicy binding_establishment_policy,
        UtcT starting_time,
        UtcT endtime,
        UtcT end_policy_time)
    {
        UtcT binding_expiry_time = null;
        binding_expiry_time =
            UTCUtility.future_time(starting_time,
                                   binding_establishment_policy.value().relative_expiry);
        // The result is the earliest of the three times; for expiry at 10, endtime 8 and policy
        // time 12, it is 8.
        endtime = UTCUtility.least_time(endtime, end_policy_time);
        if (UTCUtility.compare_times(endtime, binding_expiry_time) < 0)
        {
            return endtime;
        }
        else
        {
            return binding_expiry_time;
        }
    }

    /**
     * Get the binding expiry time out of the details in an
     * <code>EffectivePolicySet</code> object.
     */
    static final UtcT get_binding_end_time(
        EffectivePolicySet eps,             // the set describing the policies
        UtcT starting_time,                 // the start time for calculation
        UtcT endtime,                       // the initial endtime
        UtcT end_policy_time)               // supplemental endtime
    {
        UtcT binding_expiry_time = null;

        // Narrowing a missing policy gives null, which compute_binding_end_time() dereferences, so
        // this policy must be present.
        BindingEstablishmentPolicy binding_establishment_policy =
            BindingEstablishmentPolicyHelper.narrow(
                eps.get_policy(1230266206)
            );

        return compute_binding_end_time(binding_establishment_policy,
                                        starting_time, endtime, end_policy_time);
    }

    /**
     * Return the timeout for an exclusive binding reply.
     */
    static final UtcT get_binding_exc_reply_end_time(
        EffectivePolicySet eps,
        UtcT startTime,
        UtcT endtime)
    {
        RelativeBindingExclusiveRoundtripTimeoutPolicy
        relative_binding_exclusive_roundtrip_policy;
        // Starts from the caller's end time and only ever moves it earlier.
        UtcT                                           reply_expiry_time = endtime;
        //
        // Compute timeout value for reply with respect to
        // RelativeBindingExclusiveRoundtripTimeoutPolicy
        //
        relative_binding_exclusive_roundtrip_policy =
            RelativeBindingExclusiveRoundtripTimeoutPolicyHelper.narrow(
                eps.get_policy(1230266207));
        if (relative_binding_exclusive_roundtrip_policy != null)
        {
            UtcT binding_exclusive_policy_expiry_time
            = UTCUtility.future_time(startTime,
                                     relative_binding_exclusive_roundtrip_policy.relative_expiry());
            if (UTCUtility.compare_times(binding_exclusive_policy_expiry_time, reply_expiry_time) < 0)
            {
                // RelativeBindingExclusiveRoundtripTimeoutPolicy time
                // more eminent than that of ReplyEndTimePolicy or RelativeRoundtripTimeoutPolicy
                reply_expiry_time = binding_exclusive_policy_expiry_time;
            }
        }

        return reply_expiry_time;
    }

    /**
     * Return the end time for an exclusive binding request.
     */
    static final UtcT get_binding_exc_request_end_time(
        EffectivePolicySet eps,
        UtcT               startTime,
        UtcT               endtime,
        UtcT               end_policy_time)
    {
        RelativeBindingExclusiveRequestTimeoutPolicy
        relative_binding_exclusive_request_policy;
        UtcT                                           request_expiry_time = endtime;

        //
        // Compute timeout value for request with respect to
        // RelativeBindingExclusiveRequestTimeoutPolicy
        //

        relative_binding_exclusive_request_policy =
            RelativeBindingExclusiveRequestTimeoutPolicyHelper.narrow(
                eps.get_policy(1230266208));
        if (relative_binding_exclusive_request_policy != null)
        {
            UtcT binding_exclusive_policy_expiry_time
            = UTCUtility.future_time(startTime,
                                     relative_binding_exclusive_request_policy.relative_expiry());
            if (UTCUtility.compare_times(binding_exclusive_policy_expiry_time, request_expiry_time) < 0)
            {
                // RelativeBindingExclusiveRequestTimeoutPolicy time is
                // more eminent than that of RequestEndTimePolicy or
                // RelativeRequestTimeoutPolicy.
                request_expiry_time = binding_exclusive_policy_expiry_time;
            }
        }

        // Never later than end_policy_time.
        if (UTCUtility.compare_times(end_policy_time, request_expiry_time) < 0)
        {
            request_expiry_time = end_policy_time;
        }

        return request_expiry_time;
    }

    /**
     * Get the end time value for a 'multiple use binding' roundtrip
     * timeout.  The end time is set to maximum if neither
     * <code>RelativeRoundtripTimeoutPolicy</code> nor
     * <code>ReplyEndTimePolicy</code> are set.
     */
    static final UtcT get_binding_inc_reply_end_time(
        EffectivePolicySet eps,
        UtcT startTime)
    {
        // Infinite stays the result only when neither policy is set.
        UtcT reply_expiry_time = UTCUtility.INFINITE_TIME;

        RelativeRoundtripTimeoutPolicy incarnate_relative_roundtrip_policy;

        ReplyEndTimePolicy incarnate_reply_endtime_policy;

        incarnate_relative_roundtrip_policy =
            RelativeRoundtripTimeoutPolicyHelper.narrow(
                eps.get_policy(32));

        incarnate_reply_endtime_policy =
            ReplyEndTimePolicyHelper.narrow(
                eps.get_policy(30));

        // work out the endTime from any policy abstraction.
        if (incarnate_relative_roundtrip_policy != null)
        {
            // initial value is bounded by a still current timeout
            reply_expiry_time = UTCUtility.future_time(startTime,
                                incarnate_relative_roundtrip_policy.relative_expiry());

            // if a reply end time policy exists use the earlier of the two.
            if (incarnate_reply_endtime_policy != null)
            {
                if (UTCUtility.compare_times(incarnate_reply_endtime_policy.end_time(),
                                             reply_expiry_time) < 0)
                {
                    reply_expiry_time = incarnate_reply_endtime_policy.end_time();
                }
            }
        }
        else if (incarnate_reply_endtime_policy != null)
        {
            reply_expiry_time = incarnate_reply_endtime_policy.end_time();
        }

        return reply_expiry_time;
    }

    /**
     * Get the request timeout time for a 'multiple use binding'.
     * If no timeout is specified then infinity is stored.
     */
    static final UtcT get_binding_inc_request_end_time(
        EffectivePolicySet eps,
        UtcT startTime)
    {
        UtcT request_expiry_time = UTCUtility.INFINITE_TIME;

        RelativeRequestTimeoutPolicy incarnate_relative_request_policy;

        RequestEndTimePolicy incarnate_request_endtime_policy;

        incarnate_relative_request_policy =
            RelativeRequestTimeoutPolicyHelper.narrow(
                eps.get_policy(31));

        incarnate_request_endtime_policy =
            RequestEndTimePolicyHelper.narrow(
                eps.get_policy(28));

        // work out the endTime from any policy valuation.
        if (incarnate_relative_request_policy != null)
        {
            // initial value is bounded by a still current timeout
            request_expiry_time = UTCUtility.future_time(startTime,
                                  incarnate_relative_request_policy.relative_expiry());

            // if a request end time policy exists use the earlier of the two.
            if (incarnate_request_endtime_policy != null)
            {
                if (UTCUtility.compare_times(incarnate_request_endtime_policy.end_time(),
                                             request_expiry_time) < 0)
                {
                    request_expiry_time = incarnate_request_endtime_policy.end_time();
                }
            }
        }
        else if (incarnate_request_endtime_policy != null)
        {
            request_expiry_time = incarnate_request_endtime_policy.end_time();
        }

        return request_expiry_time;
    }

    /**
     * @return the constant string "TimeoutPoliciesUtility".
     */
    public String toString()
    {
        return "TimeoutPoliciesUtility";
    }
}
