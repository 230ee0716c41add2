package com.gallerel.corba.licensing;

import java.util.Calendar;
import java.util.Date;

/**
 * This class is a helper class that converts between different supported
 * date formats. The basis of the class is the absolute format which
 * is a long integer that stores a date by encoding year, month and day
 * into the following format:
 *        day + ((month + 1) x 31) + (year x 12 x 31)
 * Since there is no leap year compensation, the actual number cannot
 * be converted to a real day, and it can't be used for time
 * calculations, but still provides a good format for comparison. 
 *
 * Dates can also be built from a Calendar or from a string in the
 * YYYY/MM/DD format.
 */
public class LicenseDate
{
    // --------------------------------------------------------------------
    // Public and Constructors
    // --------------------------------------------------------------------
    LicenseDate()
    {
        // m_absolute is left at 0 in this constructor.
        m_calendar.setTime(new Date());
    }

    LicenseDate(int year, int month, int day)
    {
        set(year, month, day);
    }

    LicenseDate(long absolute)
    {
        m_absolute = absolute;
        // This inverts set(). For example, absolute 749373 gives year 2014, month (525/31)-1 = 15,
        // and day 749373-749328 = 45 % 31 = 14. Month and day come out wrong once day reaches 31
        // or more, because the encoding overlaps.
        int year = (int)(m_absolute / (12  * 31));
        int month = (int)((m_absolute % (12 * 31)) / 31) - 1;
        int day = (int)((m_absolute - year * 31 * 12) % 31); 
        
        set(year, month, day);
    }

    LicenseDate(Calendar calendar)
    {
        set(calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DATE));
    }

    // Number format errors in the string are ignored.
    LicenseDate(String date)
    {
        // Anticipated format: YYYY/MM/DD
        try
        {
            m_calendar.set(Calendar.YEAR,
                           Integer.parseInt(date.substring(0, 4)));
            m_calendar.set(Calendar.MONTH,
                           Integer.parseInt(date.substring(5, 7)));
            m_calendar.set(Calendar.DATE,
                           Integer.parseInt(date.substring(8, 10)));
            // This uses DAY_OF_YEAR, unlike the day + (month+1)*31 formula in set(), so values
            // built from strings do not compare exactly with those from the other constructors.
            // The parsed MM is passed directly as a Calendar month, which is zero-based.
            m_absolute = m_calendar.get(Calendar.DAY_OF_YEAR) +
                         m_calendar.get(Calendar.YEAR)  * 12 * 31;
        }
        catch(NumberFormatException e)
        {
        }
    }
    
    // To get year, month and day.
    public int year()
    {
        return m_calendar.get(Calendar.YEAR);
    }

    public int month()
    {
        // Calendar months are zero-based, so 1 is added to give 1 to 12.
        return m_calendar.get(Calendar.MONTH) + 1;
    }
        
    public int date()
    {
        return m_calendar.get(Calendar.DATE);
    }
    // Get the absolute value of the date.
    public long absolute()
    {
        return m_absolute;
    }
    

    // --------------------------------------------------------------------
    // Private and Protected
    // --------------------------------------------------------------------
    // If years, etc... get changed externally, we recompute absolute.
    void set(int year, int month, int day)
    {
        m_calendar.set(year, month, day);
        // Month is zero-based as in Calendar. For example, 2014-Mar-14 gives 14 + 3*31 + 2014*372
        // = 749315.
        m_absolute = day + (month + 1) * 31  + year * 12 * 31;
    }


    private long          m_absolute;
    private Calendar      m_calendar = Calendar.getInstance();

    public final static long WARNING_LEAD = 5;
};
