/*
 * Converts Season objects to and from kotlinx.serialization formats with a descriptor of four
 * optional elements: id, series_id, number and episodes. The episodes element is a list whose
 * items go through EpisodeSerializer, so a season's episodes follow that serializer's rules.
 * Decoding records the elements it read in a bitmask, which goes to Season's constructor with the
 * values. Encoding omits defaults unless the format asks for them and works only with a
 * StreamingJsonEncoder.
 */
package app.api.series.serializers;

import com.welvania.iptv.api.models.dralatra.series.Season;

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

public final class SeasonSerializer implements GeneratedSerializer {
	/**
	 * Initialized ahead of the static block, which passes it to the descriptor.
	 */
	public static final SeasonSerializer INSTANCE = new SeasonSerializer();
	public static final SerialDescriptor descriptor;

	static {
		// Elements take indices 0 to 3 in the order added; true marks each one optional.
		PluginGeneratedSerialDescriptor elemOpts = new PluginGeneratedSerialDescriptor(serialClassName(), INSTANCE, 4);
		elemOpts.addElement(idKey(), true);
		elemOpts.addElement(seriesIdKey(), true);
		elemOpts.addElement(numberKey(), true);
		elemOpts.addElement(episodesKey(), true);
		descriptor = elemOpts;
	}

	@Override
	public SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public KSerializer<?>[] childSerializers() {
		// Slot 3 wraps EpisodeSerializer in a list serializer, matching how episodes are decoded
		// and encoded below.
		KSerializer[] serializers = new KSerializer[4];
		serializers[0] = f1.n.q.a.e1.m.s1.a.B0(IntSerializer.INSTANCE);
		serializers[1] = f1.n.q.a.e1.m.s1.a.B0(IntSerializer.INSTANCE);
		serializers[2] = f1.n.q.a.e1.m.s1.a.B0(StringSerializer.INSTANCE);
		serializers[3] = f1.n.q.a.e1.m.s1.a.B0(new ArrayListSerializer<>(
				f1.n.q.a.e1.m.s1.a.B0(EpisodeSerializer.INSTANCE)));
		return serializers;
	}

	@Override
	public KSerializer<?>[] typeParametersSerializers() {
		// Season has no type parameters, so the array is empty.
		return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
	}

	@Override
	public Object deserialize(Decoder decoder) {
		Intrinsics.checkNotNullParameter(decoder, decoderKey());
		SerialDescriptor desc = descriptor;
		CompositeDecoder input = decoder.beginStructure(desc);
		// Bits 1, 2, 4 and 8 stand for id, seriesId, number and episodes; a season sent with only
		// id and episodes gives 1 | 8 = 9.
		int bitMask0 = 0;
		Object local0 = null;
		Object local1 = null;
		Object local2 = null;
		Object local3 = null;

		if (input.decodeSequentially()) {
			// the format hands over every element in order, so no index lookup is needed
			local0 = input.decodeNullableSerializableElement(desc, 0, IntSerializer.INSTANCE, null);
			bitMask0 |= 1;
			local1 = input.decodeNullableSerializableElement(desc, 1, IntSerializer.INSTANCE, null);
			bitMask0 |= 2;
			local2 = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, null);
			bitMask0 |= 4;
			local3 = input.decodeNullableSerializableElement(desc, 3, new ArrayListSerializer<>(
					f1.n.q.a.e1.m.s1.a.B0(EpisodeSerializer.INSTANCE)), null);
			bitMask0 |= 8;
		} else {
			loop:
			while (true) {
				// Yields the next element's index, or -1 once the structure is finished.
				int index = input.decodeElementIndex(desc);

				switch (index) {
					case -1:
						break loop;

					case 0:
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
						// Each episode in the list is decoded through
						// EpisodeSerializer.deserialize, nested inside this structure.
						local3 = input.decodeNullableSerializableElement(desc, 3, new ArrayListSerializer<>(
								f1.n.q.a.e1.m.s1.a.B0(EpisodeSerializer.INSTANCE)), local3);
						bitMask0 |= 8;
						break;

					default:
						// Any index above 3 stops decoding with an exception.
						throw new UnknownFieldException(index);
				}
			}
		}

		// endStructure must follow the last element read, on both the sequential and the indexed
		// path.
		input.endStructure(desc);

		// Elements that were not read remain null and are passed with the mask.
		return new Season(
				bitMask0, (Integer) local0, (Integer) local1, (String) local2, (List) local3
		);
	}

	@Override
	public void serialize(Encoder encoder, Object value) {
		Season season = (Season) value;
		Intrinsics.checkNotNullParameter(encoder, encoderKey());
		Intrinsics.checkNotNullParameter(season, valueKey());
		SerialDescriptor desc = descriptor;
		// Only a StreamingJsonEncoder passes this cast; other encoders throw ClassCastException.
		CompositeEncoder composite = ((StreamingJsonEncoder) encoder).beginStructure(desc);
		Intrinsics.checkNotNullParameter(season, selfKey());
		Intrinsics.checkNotNullParameter(composite, outputKey());
		Intrinsics.checkNotNullParameter(desc, serialDescKey());
		StreamingJsonEncoder output = (StreamingJsonEncoder) composite;

		// elements still holding their defaults are skipped unless the format asks for them
		Integer id = season.id;
		// With defaults not requested, an id or seriesId of 0 is omitted, whereas null or any
		// nonzero value is written; for example, seriesId 3 is kept.
		if (output.shouldEncodeElementDefault(desc, 0) || id == null || id.intValue() != 0) {
			output.encodeNullableSerializableElement(desc, 0, IntSerializer.INSTANCE, season.id);
		}
		Integer seriesId = season.seriesId;
		if (output.shouldEncodeElementDefault(desc, 1) || seriesId == null || seriesId.intValue() != 0) {
			output.encodeNullableSerializableElement(desc, 1, IntSerializer.INSTANCE, season.seriesId);
		}
		// A null number is written, since it does not equal "".
		if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(season.number, "")) {
			output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, season.number);
		}
		// An empty episodes list equals EmptyList and is skipped, while a non-empty one writes
		// each episode through EpisodeSerializer.serialize.
		if (output.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(season.episodes, EmptyList.INSTANCE)) {
			output.encodeNullableSerializableElement(desc, 3, new ArrayListSerializer<>(
					f1.n.q.a.e1.m.s1.a.B0(EpisodeSerializer.INSTANCE)), season.episodes);
		}

		output.endStructure(desc);
	}

	/**
	 * These names are the keys in encoded data; series_id is the name used for seriesId.
	 */
	public static String idKey() {
		return "id";
	}

	public static String seriesIdKey() {
		return "series_id";
	}

	public static String numberKey() {
		return "number";
	}

	public static String episodesKey() {
		return "episodes";
	}

	/**
	 * Serial name of the descriptor, Season's full class name.
	 */
	public static String serialClassName() {
		return "com.welvania.iptv.api.models.dralatra.series.Season";
	}

	/**
	 * Parameter names that checkNotNullParameter reports when an argument is null.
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
