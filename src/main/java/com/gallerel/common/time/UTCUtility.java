package com.gallerel.common.time;

import org.omg.TimeBase.UtcT;

/**
 * Static conversions between UtcT "long" times in 100 ns ticks and Java "short" times in
 * milliseconds since 1970.
 */
public class UTCUtility
{
    /**
     * The private lower value of the inaccuracy field of a UtcT value.
     */
    private final static int INACCURACY_LOW = 0;
    
    /**
     * The private upper value of the inaccuracy field of a UtcT value.
     */
    private final static short INACCURACY_HIGH = 0;
    
    /**
     * The private value of the tdf field of a UtcT value.
     */
    private final static short GMT_DISPLACEMENT = 0;
    
    /**
     * The scaling factor for the gmt_displacement value.
     */
    private final static long GMT_DISPLACEMENT_FACTOR = 600000000L;
    
    /**
     * This is the constant that determines the number of 100 nanosecond units
     * in 1 millisecond.
     */
    private final static int LONG_UNIT_MULTIPLE = 10000;

    /**
     * Offset used when comparing time values of mixed sign.
     */
    private final static long LONG_SHIFT = 8589934592L;

    /** Holds value of an infinite time stamp in long ticks */
    public static final long INFINITE_LONG_TICKS = -1L;

    /** Holds value of an infinite time stamp in short ticks */
    public static final long INFINITE_SHORT_TICKS = 0xFFFFFFFFL;

    /** Marks the time "INFINITY" */
    public static final UtcT INFINITE_TIME = new UtcT(INFINITE_LONG_TICKS, INACCURACY_LOW, GMT_DISPLACEMENT, INACCURACY_HIGH);
    
    /**
     * Offset in 100 nanosecond units from the UtcT epoch to January 1, 1970.
     */
    private final static long SHORT_TO_LONG_DIFF = 122192928000000000L;
    
    /**
     * Offset in 100 nanosecond units from January 1, 1970 to the UtcT epoch.
     */
    private final static long LONG_TO_SHORT_DIFF = -122192928000000000L;
    
    /**
     * Ten milliseconds added to every short-to-long conversion, so converted times fall slightly
     * later.
     */
    private final static int SHORT_ROUNDUP = 10;
    
    /**
     ************************************************************
     * This operator will convert an absolute long time stamp value to a short
     * absolute time stamp value.
     ************************************************************
     */
    public static final long absolute_long_to_short(long long_time)
    {
        // Shifts to the 1970 epoch, then divides by 10000 ticks per millisecond; integer division
        // truncates toward zero.
        return (long_time + LONG_TO_SHORT_DIFF) / LONG_UNIT_MULTIPLE;
    }
    
    /**
     ************************************************************
     * This operator will convert an absolute long time stamp value to a short
     * absolute time stamp value.
     ************************************************************
     */
    public static final long absolute_long_to_short(UtcT long_time)
    {
        // Same as the long overload, but applies the tdf displacement first through gmt().
        return (gmt(long_time) + LONG_TO_SHORT_DIFF) / LONG_UNIT_MULTIPLE;
    }
    
    /**
     ************************************************************
     * This operator will convert an abolute short time stamp to a long absolute
     * time stamp.
     ************************************************************
     */
    public static final long absolute_short_to_long(long short_time)
    {
        // For example, 0 ms becomes (0 + 10) * 10000 + 122192928000000000 = 122192928000100000
        // ticks.
        return relative_short_to_long(short_time) + SHORT_TO_LONG_DIFF;
    }
    
    /**
     ************************************************************
     * This operator will compare two time values and return the result of 
     * subtracting the rhs from it, i.e. anytime1 - anytime2
     * 
     * This method will return the difference as a long amount of time units.
     ************************************************************
     */
    public static final long compare_times(UtcT anytime1, UtcT anytime2)
    {
      // Returns anytime1 - anytime2 in ticks; mixed-sign inputs are clamped to plus or minus
      // 0xFFFFFFFF.
      long   result = 0;
      long   temp1;
      long   temp2;
      
      temp1 = gmt(anytime1);
      temp2 = gmt(anytime2);
      
      // Determine the largest
      long largest = LONG_SHIFT + temp1 - temp2 ;
      
      // Determine if the values will be able to cause operator overflow.
      if ((temp2 >= 0) && (temp1 >= 0))
      {
          result = temp1 - temp2;
      }
      else if ((temp2 < 0) && (temp1 < 0))
      {
          // When both values are negative the subtraction is reversed, giving temp2 - temp1.
          result = temp2 - temp1;
      }
      else if ((temp2 >= 0) && (temp1 < 0))
      {
          // LONG_SHIFT plus temp1 - temp2 below zero is clamped to 0xFFFFFFFF instead of returning
          // the sum.
          if (largest < 0)
          {
              result = 0xFFFFFFFFL;
          }
          else
          {
              result = largest;
          }
      }
      else
      {
          if (largest > 0)
          {
              result = -(0xFFFFFFFFL);
          }
          else
          {
              result = largest;
          }
      }
      return result;
    }
    
    /**
     ************************************************************
     * This method creates a time struct that specifies the current
     * time.
     ************************************************************
     */
    public static final UtcT current_time()
    {
        // The current millisecond clock goes through absolute_short_to_long, so the 10 ms round-up
        // is included.
        return new UtcT(absolute_short_to_long(System.currentTimeMillis()), 0, (short) 0, (short) 0);
    }
    
    /**
     ************************************************************
     * This method will calculate a future time, given an amount
     * of long time ticks.
     ************************************************************
     */
    public static final UtcT future_time(long future_ticks)
    {
        return long_offset_future_time(
            current_time(), 
            future_ticks
        );
    }    
    
    /**
     ************************************************************
     * This method will calculate a future time, given an amount
     * of long time ticks.
     ************************************************************
     */
    public static final UtcT future_time(UtcT current_time, long future_ticks)
    {
        return long_offset_future_time(
                   current_time, 
                   future_ticks
               );
    }
    
    /**
     ************************************************************
     * This is a utility operator for converting a UtcT value to a gmt value.
     ************************************************************
     */
    public static final long gmt(UtcT gmt_time)
    {
        // tdf is scaled by 600000000 ticks, that is 60 seconds per unit, and added to time.
        return gmt_time.time + (((long) gmt_time.tdf) * GMT_DISPLACEMENT_FACTOR);
    }
    
    /**
     ************************************************************
     * This determines if the value in the passed time delta is
     * infinite.
     ************************************************************
     */
    public static final boolean is_infinite_time(UtcT time_to_test)
    {
        // Compares against gmt(INFINITE_TIME), which is -1 ticks.
        return gmt(time_to_test) == gmt(INFINITE_TIME);
    }
    
    /**
     ************************************************************
     * This operator will compare two time values and return the sample which
     * is the least.
     ************************************************************
     */
    public static final UtcT least_time(UtcT anytime1, UtcT anytime2)
    {
        // On a tie anytime2 is returned.
        return compare_times(anytime1, anytime2) < 0 ? anytime1 : anytime2;
    }
    
    /**
     ************************************************************
     * This method will calculate a future time, given an amount
     * of long time ticks.
     ************************************************************
     */
    public static final UtcT long_offset_future_time(
        UtcT    current_time,
        long    future_ticks
    )
    {
        UtcT result = null;
        
        long gmt_time =  gmt(current_time);
        long new_time_value = 0L;
        
        // Both non-negative: plain addition, with no overflow check.
        if ((gmt_time >= 0L) && (future_ticks >= 0L))
        {
            new_time_value = gmt_time + future_ticks;
        }
        else if ((gmt_time < 0L) && (future_ticks < 0L))
        {
            // A negative base and a negative offset give -1, the infinite marker.
            new_time_value = -1L;
        }
        else if ((gmt_time >= 0L) && (future_ticks < 0L))
        {
            // Adds only while the sum stays below -1 in signed arithmetic; otherwise the result is
            // clamped to -1.
            if (gmt_time < (-1L - future_ticks))
            {
                new_time_value = gmt_time + future_ticks;
            }
            else
            {
                new_time_value = -1L; // Reached maximum.
            }
        }
        else
        {
            if (future_ticks < (-1L - gmt_time))
            {
                new_time_value = gmt_time + future_ticks;
            }
            else
            {
                new_time_value = -1L;
            }
        }
        
        // Construct a new UTC time struct object.
        result = new UtcT(new_time_value, INACCURACY_LOW, GMT_DISPLACEMENT, INACCURACY_HIGH);
        
        return result;
    }
    
    /**
     ************************************************************
     * This method will return the remaining time in long ticks
     * until the given absolute time.
     * 
     * It should be noted that no attempt is made to stop a computation that is
     * less than zero or more than zero.
     ************************************************************
     */
    public static final long long_remaining_time(UtcT relative_long_time)
    {
        long gmt_time =  gmt(relative_long_time);
        
        // Target minus now in ticks; negative once the target has passed.
        return gmt_time - absolute_short_to_long(System.currentTimeMillis());
    }
    
    public static final long relative_long_to_short(long long_time)
    {
        // Despite the variable name, this divides ticks into milliseconds: 25000 ticks gives 2.
        long relative_microseconds = long_time / LONG_UNIT_MULTIPLE;
        
        if (relative_microseconds < 0) // negative values are treated as infinite
        {
            return INFINITE_SHORT_TICKS;
        }
        
        return relative_microseconds;
    }

    /**
     ************************************************************
     * This operator will convert an relativ short time stamp to a long relative
     * time stamp.
     ************************************************************
     */
    public static final long relative_short_to_long(long short_time)
    {
        // For example, 5 ms becomes (5 + 10) * 10000 = 150000 ticks.
        return (short_time + SHORT_ROUNDUP) * LONG_UNIT_MULTIPLE;
    }
    
    /**
     ************************************************************
     * This method returns the remaining long time until the given
     * absolute time, relative to the current milliseconds as returned
     * by System.currentTimeMillis().
     ************************************************************
     */
    public static final long remaining_time(UtcT absolute_time)
    {
        return long_remaining_time(absolute_time);
    }
    
    /**
     ************************************************************
     * This method will calculate a future time, given an amount
     * of milliseconds from now.
     ************************************************************
     */
    public static final UtcT short_offset_future_time(long future_ticks)
    {
        return short_offset_future_time(System.currentTimeMillis(), future_ticks);
    }
    
    /**
     ************************************************************
     * This method will calculate a future time, given a base time
     * and an amount of milliseconds.
     ************************************************************
     */
    public static final UtcT short_offset_future_time(
        long    base_time_in_millis,
        long    future_ticks
    )
    {
        // Milliseconds are added before conversion, so the result also carries the 10 ms round-up.
        return new UtcT(absolute_short_to_long(base_time_in_millis + future_ticks), INACCURACY_LOW, GMT_DISPLACEMENT, INACCURACY_HIGH);
    }

    /**
     ************************************************************
     * This method will return the remaining time in short ticks
     * until the given absolute time, relative to the current time
     * given by currentTimeMillis.
     * 
     * It should be noted that no attempt is made to stop a computation that is
     * less than zero or more than zero.
     ************************************************************
     */
    public static final long short_remaining_time(UtcT abs_time)
    {
        // Returns milliseconds from now until abs_time, using the same sign rules as
        // compare_times.
        long temp1 = gmt(abs_time);
        long temp2 = absolute_short_to_long(System.currentTimeMillis());
        long result = 0;
        
        // Determine the largest
        long largest = LONG_SHIFT + temp1 - temp2 ;
        if ((temp2 >= 0L) && (temp1 >= 0L))
        {
            result = (temp1 - temp2) / LONG_UNIT_MULTIPLE;
        }
        else if
        (
            (temp2 < 0L) && (temp1 < 0L)
        )
        {
            // Both negative: the order is reversed, giving temp2 - temp1.
            result =  (temp2 - temp1) / LONG_UNIT_MULTIPLE;
        }
        else if
        (
            (temp2 >= 0L) && (temp1 < 0L)
        )
        {
            if (largest < 0L)
            {
                // The INFINITE_TIME value of -1 against a positive now lands here, giving about
                // 49.7 days in milliseconds.
                result = INFINITE_SHORT_TICKS;
            }
            else
            {
                result = largest / LONG_UNIT_MULTIPLE;
            }
        }
        else
        {
            if (largest > 0L)
            {
                // Positive abs_time with a negative now is clamped to -0xFFFFFFFF.
                result = -INFINITE_SHORT_TICKS;
            }
            else
            {
                result = largest / LONG_UNIT_MULTIPLE;
            }
        }
        
        return result;
    }
    
    /**
     ************************************************************
     * Suppress the default constructor.
     ************************************************************
     */
    private UTCUtility()
    {
      // prevent instantiation
    }

    /**
     ************************************************************
     * Create a textual representation of this class.
     * 
     ************************************************************
     */
    public String toString ()
    {
        return "UTCUtility";
    }
}
