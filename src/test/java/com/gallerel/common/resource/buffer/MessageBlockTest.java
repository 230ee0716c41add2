package com.gallerel.common.resource.buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class MessageBlockTest
{
    @Test
    public void cloneIsAShallowCopy()
    {
        MessageBlock block = new MessageBlock(new byte[16]);
        block.advance_write_index(5);
        block.next(new MessageBlock(8));

        MessageBlock copy = (MessageBlock) block.clone();
        assertSame(block.buffer(), copy.buffer());
        assertSame(block.next(), copy.next());
        assertEquals(5, copy.length());
    }
}
