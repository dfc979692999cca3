package unnamed;

import Decoder.CEStreamExhausted;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;

/**
 * Base class for block-oriented stream decoders.
 *
 */
public abstract class StreamCodec
{
	/**
	 * called once before the first block is processed.
	 *
	 * @param os
	 *                the OutputStream where the decoded data
	 *                should go.
	 */
	public void begin(PushbackInputStream is, OutputStream os) throws IOException
	{
	}

	/**
	 * returns the number of items represented in a block.
	 */
	public abstract int getBlockCount();

	/**
	 * returns the number of items handled by one writeRun call.
	 */
	public abstract int getRunLength();

	/**
	 * write a run of items
	 */
	public abstract void writeRun(PushbackInputStream is, OutputStream os, int runLength) throws IOException;

	/**
	 * finish this block.
	 */
	public void finishBlock(PushbackInputStream is, OutputStream os) throws IOException
	{
	}

	/**
	 * computes the number of items to be represented in a block. By default this method calls
	 * getBlockCount, but this method can be overridden in the case where the number of items to be
	 * represented in the next block depends on the block that was just read.
	 */
	public int readBlockCount(PushbackInputStream is, OutputStream os) throws IOException
	{
		return getBlockCount();
	}

	/**
	 * called once the input is exhausted.
	 *
	 */
	public void end(PushbackInputStream is, OutputStream os) throws IOException
	{
	}

	public byte[] decodeString(String s) throws IOException
	{
		byte[] bs = new byte[s.length()];
		s.getBytes(0, s.length(), bs, 0);

		ByteArrayInputStream is = new ByteArrayInputStream(bs);
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		process(is, os);

		return os.toByteArray();

	}

	public int readFully(InputStream is, byte[] b, int off, int len) throws IOException
	{
		int count = 0;
		while (count < len)
		{
			int c = is.read();
			if (c == -1)
				return count == 0 ? -1 : count;
			b[count + off] = (byte) c;
			count++;
		}
		return len;
	}

	/**
	 * run the codec over a given i/o stream
	 *
	 * @param is
	 *                The input stream to read from.
	 * @param os
	 *                the OutputStream where the decoded data
	 *                should go.
	 */
	public void process(InputStream is, OutputStream os) throws IOException
	{
		PushbackInputStream ps = new PushbackInputStream(is);
		begin(ps, os);
		try
		{
			while (true)
			{

				int r = 0;

				int blockCount = readBlockCount(ps, os);

				while (r + getRunLength() < blockCount)
				{
					writeRun(ps, os, getRunLength());
					r += getRunLength();
				}
				if (r + getRunLength() == blockCount)
				{
					writeRun(ps, os, getRunLength());
				} else
				{
					writeRun(ps, os, blockCount - r);
				}

				finishBlock(ps, os);
			}

		} catch (CEStreamExhausted e)
		{
			end(ps, os);
		}
	}
}
