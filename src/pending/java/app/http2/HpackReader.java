package app.http2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import app.huffman.Node;
import app.io.ByteString;
import app.io.RealBufferedSource;

/**
 * Decodes HPACK header blocks. Its dynamic table must evolve exactly as the peer encoder's does,
 * or later indices resolve to the wrong headers.
 */
public final class HpackReader {

	public final ArrayList headerList = new ArrayList();

	public final RealBufferedSource source;

	/** Entries are stored in sequential positions, and evicted in bulk. */
	public Header[] dynamicTable = new Header[8];

	/**
	 * Array slots may be empty, most recently inserted entries are closest to {@code nextEntryIndex +
	 * 1}, and least recently inserted entries are closest to the end of the array.
	 */
	public int nextEntryIndex = 7;
	/** Count of the entries currently in the table. */
	public int entryCount = 0;
	/** Sum of the sizes of the entries in {@link #dynamicTable}. */
	public int dynamicTableSize = 0;
	public int headerTableSizeSetting = 4096;
	/** Maximum size of the dynamic header table. */
	public int maxDynamicTableByteCount = 4096;

	public HpackReader(ContinuationSource source) {
		// Reads through a source that follows the header block across CONTINUATION frames.
		this.source = com.bumptech.glide.c_2.G(source);
	}

	/**
	 * Returns the number of entries evicted.
	 */
	public int evictToRecoverBytes(int bytesToRecover) {
		int entriesToEvict = 0;
		if (bytesToRecover > 0) {
			// determine how many headers need to be evicted.
			for (int j = dynamicTable.length - 1; j >= nextEntryIndex && bytesToRecover > 0; j--) {
				// Oldest entries sit at the array end and are evicted first.
				bytesToRecover -= dynamicTable[j].hpackSize;
				dynamicTableSize -= dynamicTable[j].hpackSize;
				entryCount--;
				entriesToEvict++;
			}
			// Shifts survivors to the end of the array. Example: length 8 with entries in 4..7,
			// evicting 2 moves 4..5 to 6..7 and nextEntryIndex becomes 5.
			System.arraycopy(dynamicTable, nextEntryIndex + 1, dynamicTable,
					nextEntryIndex + 1 + entriesToEvict, entryCount);
			nextEntryIndex += entriesToEvict;
		}
		return entriesToEvict;
	}

	/** index starts at 0  */
	public ByteString getName(int index) throws IOException {
		// Static entries come first. The dynamic index right after them is the newest entry, at
		// nextEntryIndex + 1.
		if (index >= 0 && index <= Hpack.STATIC_HEADER_TABLE.length - 1) {
			return Hpack.STATIC_HEADER_TABLE[index].name;
		} else {
			int dynamicTableIndex = nextEntryIndex + 1 + (index - Hpack.STATIC_HEADER_TABLE.length);
			if (dynamicTableIndex < 0 || dynamicTableIndex >= dynamicTable.length) {
				throw new IOException("Header index too large " + (index + 1));
			}
			return dynamicTable[dynamicTableIndex].name;
		}
	}

	public void insertIntoDynamicTable(Header entry) {
		// Every decoded header goes to the list, even one too large to keep in the table.
		headerList.add(entry);
		int delta = entry.hpackSize;

		// An entry bigger than the whole table empties it and is not stored.
		if (delta > maxDynamicTableByteCount) {
			Arrays.fill(dynamicTable, null);
			nextEntryIndex = dynamicTable.length - 1;
			entryCount = 0;
			dynamicTableSize = 0;
			return;
		}

		// Evict headers to the required length.
		int bytesToRecover = (dynamicTableSize + delta) - maxDynamicTableByteCount;
		evictToRecoverBytes(bytesToRecover);

		if (entryCount + 1 > dynamicTable.length) { // Need to grow the dynamic table.
			Header[] doubled = new Header[dynamicTable.length * 2];
			// Old entries go to the upper half, so they still end at the array's last slot and the
			// lower half becomes free.
			System.arraycopy(dynamicTable, 0, doubled, dynamicTable.length, dynamicTable.length);
			nextEntryIndex = dynamicTable.length - 1;
			dynamicTable = doubled;
		}

		int index = nextEntryIndex--;
		dynamicTable[index] = entry;
		entryCount++;
		dynamicTableSize += delta;
	}

	/**
	 * Reads a potentially Huffman encoded byte string.
	 */
	public ByteString readString() throws IOException {
		int firstByte = source.readByte() & 0xff;
		// The high bit flags Huffman coding; the remaining 7 bits start the length.
		boolean huffmanDecode = (firstByte & 0x80) == 0x80; // 1NNNNNNN
		int length = readInt(firstByte, 0x7f);
		if (huffmanDecode) {
			Huffman huffman = Huffman.INSTANCE;
			// Makes all length bytes available before they are copied out.
			source.require(length);
			byte[] bytes = source.buffer.readByteArray(length);
			// Walk the Huffman tree one byte of input at a time.
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			Node root = huffman.root;
			Node node = root;
			int current = 0;
			int bits = 0;
			for (int i = 0; i < bytes.length; i++) {
				// Only the low `bits` bits of current matter; older bits shifted out of the int
				// are already consumed.
				current = current << 8 | bytes[i] & 0xff;
				bits += 8;
				while (bits >= 8) {
					int shift = bits - 8;
					// Each tree level consumes the next 8 bits as a table index.
					node = ((Node[]) node.children)[current >>> shift & 0xff];
					if (node.children == null) {
						stream.write(node.symbol);
						// A leaf may use fewer than 8 bits; the unused bits stay in current for
						// the next symbol.
						bits -= node.terminalBits;
						node = root;
						continue;
					}
					bits = shift;
				}
			}
			while (bits > 0) {
				// Left-aligns the remaining bits. It stops at trailing bits that do not form a
				// whole code, which is padding.
				Node terminal = ((Node[]) node.children)[current << 8 - bits & 0xff];
				if (terminal.children != null || terminal.terminalBits > bits) {
					break;
				}
				stream.write(terminal.symbol);
				bits -= terminal.terminalBits;
				node = root;
			}
			return ByteString.of(stream.toByteArray());
		} else {
			return source.readByteString(length);
		}
	}

	public int readInt(int firstByte, int prefixMask) throws IOException {
		int prefix = firstByte & prefixMask;
		// Example: with mask 0x1f, a value of 10 fits in the prefix and takes one byte.
		if (prefix < prefixMask) {
			return prefix; // This was a single byte value.
		}

		// This is a multibyte value. Read 7 bits at a time.
		int result = prefixMask;
		int shift = 0;
		while (true) {
			int b = source.readByte() & 0xff;
			if ((b & 0x80) != 0) { // Equivalent to (b >= 128) since b is in [0..255].
				// Continuation bytes add 7 bits each, lowest group first. Example with mask 31:
				// bytes 31, 0x9a, 0x0a give 31 + 26 + (10 << 7) = 1337.
				result += (b & 0x7f) << shift;
				shift += 7;
			} else {
				result += b << shift; // Last byte.
				break;
			}
		}
		return result;
	}
}
