/*
 * Converts Genre objects to and from kotlinx.serialization formats with a descriptor of three
 * optional elements: id at 0, name at 1 and type at 2. deserialize fills the values and a bitmask
 * of read elements by index and hands both to Genre's constructor. serialize writes each element
 * unless it holds its default and the format does not request defaults. The indices used in the
 * static block, childSerializers, deserialize and serialize must agree.
 */
package app.api.series.serializers;

import com.welvania.iptv.api.models.dralatra.series.Genre;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.internal.StreamingJsonEncoder;

public final class GenreSerializer implements GeneratedSerializer {
	/**
	 * Set before the static block runs, since the descriptor is built with it.
	 */
	public static final GenreSerializer INSTANCE = new GenreSerializer();
	public static final SerialDescriptor descriptor;

	static {
		// Each addElement takes the next index, and true marks the element optional so it may be
		// missing from input.
		PluginGeneratedSerialDescriptor elemOpts = new PluginGeneratedSerialDescriptor(serialClassName(), INSTANCE, 3);
		elemOpts.addElement(idKey(), true);
		elemOpts.addElement(nameKey(), true);
		elemOpts.addElement(typeKey(), true);
		descriptor = elemOpts;
	}

	@Override
	public SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public KSerializer<?>[] childSerializers() {
		// Order matches the descriptor: an integer id, then two strings.
		KSerializer[] serializers = new KSerializer[3];
		serializers[0] = f1.n.q.a.e1.m.s1.a.B0(IntSerializer.INSTANCE);
		serializers[1] = f1.n.q.a.e1.m.s1.a.B0(StringSerializer.INSTANCE);
		serializers[2] = f1.n.q.a.e1.m.s1.a.B0(StringSerializer.INSTANCE);
		return serializers;
	}

	@Override
	public KSerializer<?>[] typeParametersSerializers() {
		return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
	}

	@Override
	public Object deserialize(Decoder decoder) {
		Intrinsics.checkNotNullParameter(decoder, decoderKey());
		SerialDescriptor desc = descriptor;
		CompositeDecoder input = decoder.beginStructure(desc);
		// Bits 1, 2 and 4 mark id, name and type as read; input with only a type yields 4.
		int bitMask0 = 0;
		Object local0 = null;
		Object local1 = null;
		Object local2 = null;

		if (input.decodeSequentially()) {
			// the format hands over every element in order, so no index lookup is needed
			local0 = input.decodeNullableSerializableElement(desc, 0, IntSerializer.INSTANCE, null);
			bitMask0 |= 1;
			local1 = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, null);
			bitMask0 |= 2;
			local2 = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, null);
			bitMask0 |= 4;
		} else {
			loop:
			while (true) {
				// A value of -1 signals the end of the structure; any other value selects the
				// element to read.
				int index = input.decodeElementIndex(desc);

				switch (index) {
					case -1:
						break loop;

					case 0:
						// If a key appears twice, the later read receives the earlier value as its
						// previous value.
						local0 = input.decodeNullableSerializableElement(desc, 0, IntSerializer.INSTANCE, local0);
						bitMask0 |= 1;
						break;

					case 1:
						local1 = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, local1);
						bitMask0 |= 2;
						break;

					case 2:
						local2 = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, local2);
						bitMask0 |= 4;
						break;

					default:
						// Indices beyond 2 end decoding with an exception.
						throw new UnknownFieldException(index);
				}
			}
		}

		input.endStructure(desc);

		// Fields that were never read are passed as null alongside the mask.
		return new Genre(
				bitMask0, (Integer) local0, (String) local1, (String) local2
		);
	}

	@Override
	public void serialize(Encoder encoder, Object value) {
		Genre genre = (Genre) value;
		Intrinsics.checkNotNullParameter(encoder, encoderKey());
		Intrinsics.checkNotNullParameter(genre, valueKey());
		SerialDescriptor desc = descriptor;
		// The cast ties serialization to the streaming JSON encoder; other encoders throw
		// ClassCastException.
		CompositeEncoder composite = ((StreamingJsonEncoder) encoder).beginStructure(desc);
		Intrinsics.checkNotNullParameter(genre, selfKey());
		Intrinsics.checkNotNullParameter(composite, outputKey());
		Intrinsics.checkNotNullParameter(desc, serialDescKey());
		StreamingJsonEncoder output = (StreamingJsonEncoder) composite;

		// elements still holding their defaults are skipped unless the format asks for them
		Integer id = genre.id;
		// Unless defaults are requested, an id of 0 is omitted, while a null id still goes out as
		// null.
		if (output.shouldEncodeElementDefault(desc, 0) || id == null || id.intValue() != 0) {
			output.encodeNullableSerializableElement(desc, 0, IntSerializer.INSTANCE, genre.id);
		}
		// A name or type equal to "" is omitted by the same rule, while null is written.
		if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(genre.name, "")) {
			output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, genre.name);
		}
		if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(genre.type, "")) {
			output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, genre.type);
		}

		output.endStructure(desc);
	}

	/**
	 * Element names as they appear in encoded data; renaming one breaks reading input that uses
	 * the old name.
	 */
	public static String idKey() {
		return "id";
	}

	public static String nameKey() {
		return "name";
	}

	public static String typeKey() {
		return "type";
	}

	/**
	 * Serial name for the descriptor, Genre's full class name.
	 */
	public static String serialClassName() {
		return "com.welvania.iptv.api.models.dralatra.series.Genre";
	}

	/**
	 * Argument names reported in the NullPointerException from checkNotNullParameter.
	 */
	public static String serialDescKey() {
		return "serialDesc";
	}

	public static String decoderKey() {
		return "decoder";
	}

	public static String selfKey() {
		return "self";
	}

	public static String encoderKey() {
		return "encoder";
	}

	public static String valueKey() {
		return "value";
	}

	public static String outputKey() {
		return "output";
	}

}
