package app.http2;

import java.util.Arrays;

import app.io.Buffer;
import app.io.ByteString;

/**
 * Encoder-side dynamic table with a fixed 4096-byte limit. It must evict in the same order as the
 * peer decoder.
 */
public final class HpackWriter {
	/** The output stream to write to. */
	public final Buffer sink;

	/** Entries are stored in sequential positions, and evicted in bulk.  */
	public Header[] dynamicTable = new Header[8];

	/**
	 * Array slots may be empty, most recently inserted entries are closest to {@code nextEntryIndex +
	 * 1}, and least recently inserted entries are closest to the end of the array.
	 */
	public int nextEntryIndex = 7;
	/** Count of the entries currently in the table. */
	public int entryCount;
	public int dynamicTableByteCount;

	public HpackWriter(Buffer out) {
		sink = out;
	}

	public void insertIntoDynamicTable(Header entry) {
		int delta = entry.hpackSize;

		// Clear the table if the header is larger than the table.
		if (delta > 4096) {
			Arrays.fill(dynamicTable, null);
			nextEntryIndex = dynamicTable.length - 1;
			entryCount = 0;
			dynamicTableByteCount = 0;
			return;
		}

		// Evict headers to the required length.
		int bytesToRecover = (dynamicTableByteCount + delta) - 4096;
		if (bytesToRecover > 0) {
			int entriesToEvict = 0;
			// determine how many headers need to be evicted.
			for (int j = dynamicTable.length - 1; j >= nextEntryIndex && bytesToRecover > 0; j--) {
				bytesToRecover -= dynamicTable[j].hpackSize;
				dynamicTableByteCount -= dynamicTable[j].hpackSize;
				entryCount--;
				entriesToEvict++;
			}
			// Keeps survivors contiguous and ending at the array's last slot.
			System.arraycopy(dynamicTable, nextEntryIndex + 1, dynamicTable,
					nextEntryIndex + 1 + entriesToEvict, entryCount);
			nextEntryIndex += entriesToEvict;
		}

		if (entryCount + 1 > dynamicTable.length) { // Need to grow the dynamic table.
			Header[] doubled = new Header[dynamicTable.length * 2];
			System.arraycopy(dynamicTable, 0, doubled, dynamicTable.length, dynamicTable.length);
			nextEntryIndex = dynamicTable.length - 1;
			dynamicTable = doubled;
		}

		int index = nextEntryIndex--;
		dynamicTable[index] = entry;
		entryCount++;
		dynamicTableByteCount += delta;
	}

	public void writeByteString(ByteString data) {
		// High bit 0 marks the string as sent without Huffman coding.
		writeInt(data.size(), 0x7F, 0);
		sink.write(data);
	}

	/**
	 * bits holds the flag bits above the prefix and is ORed into the first byte only.
	 */
	public void writeInt(int value, int prefixMask, int bits) {
		// Write the raw value for a single byte value.
		if (value < prefixMask) {
			sink.writeByte(bits | value);
			return;
		}

		// Write the mask to start a multibyte value.
		sink.writeByte(bits | prefixMask);
		// Example: writeInt(1337, 31, 0) writes 31, then 1306 as 0x9a (26 plus the continuation
		// bit), then 10.
		value -= prefixMask;

		// Write 7 bits at a time 'til we're done.
		while (value >= 0x80) {
			int b = value & 0x7f;
			sink.writeByte(b | 0x80);
			value >>>= 7;
		}
		sink.writeByte(value);
	}

}
