/*
 * Converts RAuth objects to and from a kotlinx.serialization structure with three elements: plain
 * and time as strings, and unix as an integer. The static block builds the shared descriptor, and
 * its element order fixes the indices 0, 1 and 2 that childSerializers, deserialize and serialize
 * all use, so these four must change together. deserialize reads the elements either in order or
 * by index until the decoder reports the end. It then passes a bit mask of the elements it read to
 * the RAuth constructor, while serialize writes all three elements every time.
 */
package app.serializers.rauth;

import com.welvania.iptv.api.models.rauth.RAuth;

import g1.b.l.q.n;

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

public final class RAuthSerializer implements GeneratedSerializer
{
	/**
	 * This field is set before the static block runs, because Java runs static initializers in
	 * textual order and the descriptor needs this instance as its serializer.
	 */
	public static final RAuthSerializer INSTANCE = new RAuthSerializer();
	public static final SerialDescriptor DESCRIPTOR;
	@Override
	public SerialDescriptor getDescriptor()
	{
		return DESCRIPTOR;
	}
	static
	{
		// The element count 3 must equal the number of addElement calls, and the false argument
		// marks each element as not optional.
		final PluginGeneratedSerialDescriptor serialClassDesc;
		(serialClassDesc = new PluginGeneratedSerialDescriptor(serialClassName(), INSTANCE, 3)).addElement(plainName(),
			false);
		serialClassDesc.addElement(timeName(), false);
		serialClassDesc.addElement(unixName(), false);
		DESCRIPTOR = serialClassDesc;
	}

	@Override
	public KSerializer<?>[] childSerializers()
	{
		// Entries follow the descriptor's index order: the two strings first, then the integer for
		// unix.
		KSerializer[] serializers = new KSerializer[3];
		StringSerializer stringSerializer = StringSerializer.INSTANCE;
		serializers[0] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
		serializers[1] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
		serializers[2] = f1.n.q.a.e1.m.s1.a.B0(IntSerializer.INSTANCE);
		return serializers;
	}

	@Override
	public KSerializer<?>[] typeParametersSerializers()
	{
		return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
	}

	@Override
	public Object deserialize(Decoder decoder)
	{
		Intrinsics.checkNotNullParameter(decoder, decoderName());
		SerialDescriptor descriptor = DESCRIPTOR;
		CompositeDecoder input = decoder.beginStructure(descriptor);
		// When the format promises every element in order, the indices are read directly and the
		// loop below is skipped.
		boolean sequential = input.decodeSequentially();
		Object plain = null;
		Object time;
		Object unix;
		// bit mask of the elements that were read
		int seenFields;
		if(sequential)
		{
			StringSerializer stringSerializer = StringSerializer.INSTANCE;
			plain = input.decodeNullableSerializableElement(descriptor, 0, stringSerializer, null);
			time = input.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null);
			unix = input.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, null);
			// All three bits are set: 1 | 2 | 4 = 7.
			seenFields = 7;
		}
		else
		{
			unix = null;
			time = null;
			seenFields = 0;
			boolean reading = true;
			while(reading)
			{
				// decodeElementIndex returns -1 once no elements remain, which ends the loop; any
				// index above 2 is rejected with UnknownFieldException.
				int index = input.decodeElementIndex(descriptor);
				if(index != -1)
				{
					if(index != 0)
					{
						if(index != 1)
						{
							if(index != 2)
							{
								throw new UnknownFieldException(index);
							}

							// The current value is passed back as the previous value, so a
							// repeated key is decoded with what was already read. Each branch also
							// sets its own bit, so input holding only time and unix gives 2 | 4 =
							// 6.
							unix = input.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, unix);
							seenFields |= 4;
						}
						else
						{
							time = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, time);
							seenFields |= 2;
						}
					}
					else
					{
						plain = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, plain);
						seenFields |= 1;
					}
				}
				else
				{
					reading = false;
				}
			}
		}
		// endStructure has to follow the last read and come before the object is built, so the
		// decoder can close the structure.
		input.endStructure(descriptor);
		return new RAuth(seenFields, (String)plain, (String)time, (Integer)unix);
	}

	@Override
	public void serialize(Encoder encoder, Object value)
	{
		RAuth auth = (RAuth)value;
		Intrinsics.checkNotNullParameter(encoder, encoderName());
		// Both checks throw before any output is started if encoder or value is null.
		Intrinsics.checkNotNullParameter(auth, valueName());
		SerialDescriptor descriptor = DESCRIPTOR;
		// The encoder is cast to n, so serialize accepts only encoders of that type; any other
		// encoder throws ClassCastException.
		CompositeEncoder output = ((n)encoder).b(descriptor);
		Intrinsics.checkNotNullParameter(auth, selfName());
		Intrinsics.checkNotNullParameter(output, outputName());
		Intrinsics.checkNotNullParameter(descriptor, serialDescName());
		StringSerializer stringSerializer = StringSerializer.INSTANCE;
		String plain = auth.plain;
		n jsonOutput = (n)output;
		// Every element is written in index order 0, 1, 2, including null values.
		jsonOutput.m(descriptor, 0, stringSerializer, plain);
		jsonOutput.m(descriptor, 1, stringSerializer, auth.time);
		jsonOutput.m(descriptor, 2, IntSerializer.INSTANCE, auth.unix);
		jsonOutput.s(descriptor);
	}

	public static String decoderName()
	{
		return "decoder";
	}

	public static String valueName()
	{
		return "value";
	}

	public static String outputName()
	{
		return "output";
	}

	public static String encoderName()
	{
		return "encoder";
	}

	public static String selfName()
	{
		return "self";
	}

	public static String serialDescName()
	{
		return "serialDesc";
	}

	public static String serialClassName()
	{
		return "com.welvania.iptv.api.models.rauth.RAuth";
	}

	public static String plainName()
	{
		return "plain";
	}

	public static String timeName()
	{
		return "time";
	}

	public static String unixName()
	{
		return "unix";
	}
}
