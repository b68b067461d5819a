/*
 * Converts Episode objects to and from kotlinx.serialization formats using a descriptor of eight
 * optional elements, from id to description. The static block fills the descriptor in index order,
 * and childSerializers, deserialize and serialize all use those same indices, so they must stay
 * aligned with it. Decoding collects each element into a local, records the indices it read in a
 * bitmask and passes both to Episode's constructor. Encoding writes only elements that are not at
 * their defaults and requires the encoder to be a StreamingJsonEncoder.
 */
package app.api.series.serializers;

import com.welvania.iptv.api.models.dralatra.series.Episode;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.internal.StreamingJsonEncoder;

public final class EpisodeSerializer implements GeneratedSerializer {
	/**
	 * Declared before the static block so it is already set when the descriptor is created with
	 * it, since static initializers run in textual order.
	 */
	public static final EpisodeSerializer INSTANCE = new EpisodeSerializer();
	public static final SerialDescriptor descriptor;

	static {
		// Takes the serial name and an element count of 8. Each addElement call takes the next
		// index, so id is 0 and description is 7. The true flag marks every element optional,
		// which lets input omit any of them.
		PluginGeneratedSerialDescriptor elemOpts = new PluginGeneratedSerialDescriptor(serialClassName(), INSTANCE, 8);
		elemOpts.addElement(idKey(), true);
		elemOpts.addElement(seasonIdKey(), true);
		elemOpts.addElement(nameKey(), true);
		elemOpts.addElement(episodeNumberKey(), true);
		elemOpts.addElement(urlsKey(), true);
		elemOpts.addElement(trailerKey(), true);
		elemOpts.addElement(pictureKey(), true);
		elemOpts.addElement(descriptionKey(), true);
		descriptor = elemOpts;
	}

	@Override
	public SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public KSerializer<?>[] childSerializers() {
		// Element serializers in descriptor order; slot 4 is a list whose items use UrlSerializer.
		KSerializer[] serializers = new KSerializer[8];
		serializers[0] = f1.n.q.a.e1.m.s1.a.B0(IntSerializer.INSTANCE);
		serializers[1] = f1.n.q.a.e1.m.s1.a.B0(IntSerializer.INSTANCE);
		serializers[2] = f1.n.q.a.e1.m.s1.a.B0(StringSerializer.INSTANCE);
		serializers[3] = f1.n.q.a.e1.m.s1.a.B0(StringSerializer.INSTANCE);
		serializers[4] = f1.n.q.a.e1.m.s1.a.B0(new ArrayListSerializer<>(
				f1.n.q.a.e1.m.s1.a.B0(UrlSerializer.INSTANCE)));
		serializers[5] = f1.n.q.a.e1.m.s1.a.B0(StringSerializer.INSTANCE);
		serializers[6] = f1.n.q.a.e1.m.s1.a.B0(StringSerializer.INSTANCE);
		serializers[7] = f1.n.q.a.e1.m.s1.a.B0(StringSerializer.INSTANCE);
		return serializers;
	}

	@Override
	public KSerializer<?>[] typeParametersSerializers() {
		// Episode has no type parameters, so none are supplied.
		return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
	}

	@Override
	public Object deserialize(Decoder decoder) {
		Intrinsics.checkNotNullParameter(decoder, decoderKey());
		SerialDescriptor desc = descriptor;
		// Every path through the decode must end with endStructure on this same CompositeDecoder.
		CompositeDecoder input = decoder.beginStructure(desc);
		// Bit n is set once element n has been read; input holding only id and name ends with 1 |
		// 4 = 5, and all eight elements give 255.
		int bitMask0 = 0;
		Object local0 = null;
		Object local1 = null;
		Object local2 = null;
		Object local3 = null;
		Object local4 = null;
		Object local5 = null;
		Object local6 = null;
		Object local7 = null;

		if (input.decodeSequentially()) {
			// the format hands over every element in order, so no index lookup is needed
			local0 = input.decodeNullableSerializableElement(desc, 0, IntSerializer.INSTANCE, null);
			bitMask0 |= 1;
			local1 = input.decodeNullableSerializableElement(desc, 1, IntSerializer.INSTANCE, null);
			bitMask0 |= 2;
			local2 = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, null);
			bitMask0 |= 4;
			local3 = input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, null);
			bitMask0 |= 8;
			local4 = input.decodeNullableSerializableElement(desc, 4, new ArrayListSerializer<>(
					f1.n.q.a.e1.m.s1.a.B0(UrlSerializer.INSTANCE)), null);
			bitMask0 |= 16;
			local5 = input.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, null);
			bitMask0 |= 32;
			local6 = input.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, null);
			bitMask0 |= 64;
			local7 = input.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, null);
			bitMask0 |= 128;
		} else {
			loop:
			while (true) {
				// Returns the index of the next element found in the input, or -1 when the
				// structure has ended.
				int index = input.decodeElementIndex(desc);

				switch (index) {
					case -1:
						break loop;

					case 0:
						// A repeated key runs its case again, handing the earlier value to the
						// decoder as the previous value.
						local0 = input.decodeNullableSerializableElement(desc, 0, IntSerializer.INSTANCE, local0);
						bitMask0 |= 1;
						break;

					case 1:
						local1 = input.decodeNullableSerializableElement(desc, 1, IntSerializer.INSTANCE, local1);
						bitMask0 |= 2;
						break;

					case 2:
						local2 = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, local2);
						bitMask0 |= 4;
						break;

					case 3:
						local3 = input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, local3);
						bitMask0 |= 8;
						break;

					case 4:
						local4 = input.decodeNullableSerializableElement(desc, 4, new ArrayListSerializer<>(
								f1.n.q.a.e1.m.s1.a.B0(UrlSerializer.INSTANCE)), local4);
						bitMask0 |= 16;
						break;

					case 5:
						local5 = input.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, local5);
						bitMask0 |= 32;
						break;

					case 6:
						local6 = input.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, local6);
						bitMask0 |= 64;
						break;

					case 7:
						local7 = input.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, local7);
						bitMask0 |= 128;
						break;

					default:
						// An index outside 0 to 7 ends decoding with an exception instead of being
						// ignored.
						throw new UnknownFieldException(index);
				}
			}
		}

		input.endStructure(desc);

		// The mask goes first, so Episode's constructor receives which of the eight fields were
		// present; locals that were never read stay null.
		return new Episode(
				bitMask0, (Integer) local0, (Integer) local1, (String) local2, (String) local3,
				(List) local4, (String) local5, (String) local6, (String) local7
		);
	}

	@Override
	public void serialize(Encoder encoder, Object value) {
		Episode episode = (Episode) value;
		Intrinsics.checkNotNullParameter(encoder, encoderKey());
		Intrinsics.checkNotNullParameter(episode, valueKey());
		SerialDescriptor desc = descriptor;
		// Any encoder other than a StreamingJsonEncoder fails this cast with ClassCastException.
		CompositeEncoder composite = ((StreamingJsonEncoder) encoder).beginStructure(desc);
		Intrinsics.checkNotNullParameter(episode, selfKey());
		Intrinsics.checkNotNullParameter(composite, outputKey());
		Intrinsics.checkNotNullParameter(desc, serialDescKey());
		StreamingJsonEncoder output = (StreamingJsonEncoder) composite;

		// elements still holding their defaults are skipped unless the format asks for them
		Integer id = episode.id;
		// shouldEncodeElementDefault reflects the format's setting for writing defaults. Without
		// it, an id of 0 is left out while null or any other number is written: id 0 is absent and
		// id 7 appears as "id": 7.
		if (output.shouldEncodeElementDefault(desc, 0) || id == null || id.intValue() != 0) {
			output.encodeNullableSerializableElement(desc, 0, IntSerializer.INSTANCE, episode.id);
		}
		Integer seasonId = episode.seasonId;
		if (output.shouldEncodeElementDefault(desc, 1) || seasonId == null || seasonId.intValue() != 0) {
			output.encodeNullableSerializableElement(desc, 1, IntSerializer.INSTANCE, episode.seasonId);
		}
		// A string is skipped only when it equals ""; a null name does not equal it and is written
		// as null.
		if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(episode.name, "")) {
			output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, episode.name);
		}
		if (output.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(episode.episodeNumber, "")) {
			output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, episode.episodeNumber);
		}
		// An empty ArrayList equals Kotlin's EmptyList under List equality, so empty urls are
		// skipped too, while null urls are written.
		if (output.shouldEncodeElementDefault(desc, 4) || !Intrinsics.areEqual(episode.urls, EmptyList.INSTANCE)) {
			output.encodeNullableSerializableElement(desc, 4, new ArrayListSerializer<>(
					f1.n.q.a.e1.m.s1.a.B0(UrlSerializer.INSTANCE)), episode.urls);
		}
		if (output.shouldEncodeElementDefault(desc, 5) || !Intrinsics.areEqual(episode.trailer, "")) {
			output.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, episode.trailer);
		}
		if (output.shouldEncodeElementDefault(desc, 6) || !Intrinsics.areEqual(episode.picture, "")) {
			output.encodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, episode.picture);
		}
		if (output.shouldEncodeElementDefault(desc, 7) || !Intrinsics.areEqual(episode.description, "")) {
			output.encodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, episode.description);
		}

		// Closes the object opened by beginStructure above.
		output.endStructure(desc);
	}

	/**
	 * The strings returned by these key methods are the element names in encoded data, so changing
	 * one changes which input key maps to that element; season_id and episode_number are the names
	 * used for seasonId and episodeNumber.
	 */
	public static String idKey() {
		return "id";
	}

	public static String seasonIdKey() {
		return "season_id";
	}

	public static String nameKey() {
		return "name";
	}

	public static String episodeNumberKey() {
		return "episode_number";
	}

	public static String urlsKey() {
		return "urls";
	}

	public static String trailerKey() {
		return "trailer";
	}

	public static String pictureKey() {
		return "picture";
	}

	public static String descriptionKey() {
		return "description";
	}

	/**
	 * Serial name of the descriptor, the full class name of Episode.
	 */
	public static String serialClassName() {
		return "com.welvania.iptv.api.models.dralatra.series.Episode";
	}

	/**
	 * These names are passed to checkNotNullParameter, which puts them in the NullPointerException
	 * message when the matching argument is null.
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
