package com.gallerel.corba.iiop;

import com.gallerel.corba.IT_IIOP_Profile.Profile_1_0;
import com.gallerel.corba.IT_IIOP_Profile.Profile_1_1;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;

/*
 *
 * Creates the version specific iterators over IIOP profiles.
 *
 *
 **/

public class IIOPProfileIteratorFactory
{
    /**
     * The default public constructor.
     */

    public IIOPProfileIteratorFactory()
    {}


    /**
     * Returns an iterator for 1.0 profiles or null if the parameter
     * passed is null.
     *
     */

    public IIOPProfileIterator get_10_profile_iterator(
        /*in*/ Profile_1_0          profile,
        /*in*/ EffectivePolicySet   policies)
    {
        // A null profile gives a null iterator, so callers must check the result before use.
        IIOPProfileIterator           result = null;

        if (profile != null)
            result = new IIOP10ProfileIterator(profile, policies);

        return result;
    }


    /**
     * Returns an iterator for 1.1 profiles or null if the parameter
     * passed is null.
     *
     */

    public IIOPProfileIterator get_11_profile_iterator(
        /*in*/ Profile_1_1          profile,
        /*in*/ EffectivePolicySet   policies)
    {
        // Same null rule as for 1.0 profiles.
        IIOPProfileIterator          result = null;

        if (profile != null)
            result = new IIOP11ProfileIterator(profile, policies);

        return result;
    }


    /**
     * The string form of this class for publication and console output
     * purposes.
     */

    public String toString()
    {
        return "IIOPProfileIteratorFactory";
    }
}
