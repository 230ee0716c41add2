/*
 * Converts a CFRException into the PDK ConfigException that the PDK scope methods throw.
 */
package com.gallerel.corba.art.configuration.config_pdk;

import com.gallerel.corba.IT_CFR.CFRException;
import com.gallerel.corba.IT_ConfigPDK.ConfigException;
import com.gallerel.corba.IT_ConfigPDK.ErrorType;

public class CFRExceptionMapper
{
    public static ConfigException create_pdk_exception (CFRException ex)
        throws ConfigException
    {
        ConfigException pdk_ex = null;
        ErrorType type = null;

        // Reason values 0 through 5 map to the ErrorType with the same integer, so reason 3 gives
        // ErrorType.from_int(3); any other value gives a ConfigException built with its
        // no-argument constructor.
        switch (ex.reason.value())
        {
            case 0 :
            {
                type = ErrorType.from_int(0);
                pdk_ex = new ConfigException(type);
                break;
            }

            case 1 :
            {
                type = ErrorType.from_int(1);
                pdk_ex = new ConfigException(type);
                break;
            }

            case 2 :
            {
                type = ErrorType.from_int(2);
                pdk_ex = new ConfigException(type);
                break;
            }

            case 3 :
            {
                type = ErrorType.from_int(3);
                pdk_ex = new ConfigException(type);
                break;
            }

            case 4 :
            {
                type = ErrorType.from_int(4);
                pdk_ex = new ConfigException(type);
                break;
            }

            case 5 :
            {
                type = ErrorType.from_int(5);
                pdk_ex = new ConfigException(type);
                break;
            }

            default :
            {
                pdk_ex = new ConfigException();
                break;
            }
        }

        // The exception is returned, not thrown, and each caller throws it itself.
        return pdk_ex;
    }
}
