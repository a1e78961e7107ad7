/*
 * Builds a fixed set of type adapters and adapter factories once, at class initialization, for JDK
 * types. These include Class, BitSet, primitives and their boxes, atomics, strings, URL, URI,
 * InetAddress, UUID, Currency, Locale and JsonSerializableBase. Each entry pairs a Class with an
 * adapter whose behaviour is chosen by a kind number passed to JsonTypeAdapter, AtomicValueAdapter
 * or AtomicTypeAdapter. All fields are public static final, so every reader shares the same
 * instances.
 */
package com.telvebex.privategallery.album;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Currency;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * Has only static members; being abstract, it cannot be instantiated directly.
 */
abstract public class BuiltinTypeAdapters {
    /**
     * Each field is assigned exactly once in the static block, and none is null once class
     * initialization has completed.
     */
    public static final SingleTypeFactory CLASS_FACTORY;
    public static final SingleTypeFactory BITSET_FACTORY;
    public static final JsonTypeAdapter BOOLEAN_STRING_ADAPTER;
    public static final PrimitiveTypeFactory BOOLEAN_FACTORY;
    public static final PrimitiveTypeFactory BYTE_FACTORY;
    public static final PrimitiveTypeFactory SHORT_FACTORY;
    public static final PrimitiveTypeFactory INTEGER_FACTORY;
    public static final SingleTypeFactory ATOMIC_INTEGER_FACTORY;
    public static final SingleTypeFactory ATOMIC_BOOLEAN_FACTORY;
    public static final SingleTypeFactory ATOMIC_INTEGER_ARRAY_FACTORY;
    public static final JsonTypeAdapter NUMBER_ADAPTER;
    public static final PrimitiveTypeFactory CHARACTER_FACTORY;
    public static final JsonTypeAdapter CHAR_SEQUENCE_ADAPTER;
    public static final JsonTypeAdapter NUMBER_ARRAY_ADAPTER;
    public static final JsonTypeAdapter OPTIONAL_ADAPTER;
    public static final SingleTypeFactory STRING_FACTORY;
    public static final SingleTypeFactory STRING_BUILDER_FACTORY;
    public static final SingleTypeFactory STRING_BUFFER_FACTORY;
    public static final SingleTypeFactory URL_FACTORY;
    public static final SingleTypeFactory URI_FACTORY;
    public static final SingleTypeFactory INET_ADDRESS_FACTORY;
    public static final SingleTypeFactory UUID_FACTORY;
    public static final SingleTypeFactory CURRENCY_FACTORY;
    public static final WrappingTypeAdapter CALENDAR_FACTORY;
    public static final SingleTypeFactory LOCALE_FACTORY;
    public static final SingleTypeFactory HIERARCHY_FACTORY;
    public static final AtomicTypeAdapterFactory JSON_ELEMENT_FACTORY;

    static {
        Class<Class> classType = Class.class;
        // The adapters for Class, BitSet, the three atomic types and Currency are first wrapped in
        // an AtomicTypeAdapter with kind 3. The other adapters are handed to their factories
        // unwrapped.
        JsonTypeAdapter classAdapter = new JsonTypeAdapter(13);
        AtomicTypeAdapter classAtomic = new AtomicTypeAdapter(classAdapter, 3);
        // A last argument of 0 makes SingleTypeFactory match only when the requested raw type is
        // exactly Class. Any other type gets null from this factory.
        CLASS_FACTORY = new SingleTypeFactory(classType, classAtomic, 0);

        Class<BitSet> bitSetType = BitSet.class;
        JsonTypeAdapter bitSetAdapter = new JsonTypeAdapter(23);
        AtomicTypeAdapter bitSetAtomic = new AtomicTypeAdapter(bitSetAdapter, 3);
        BITSET_FACTORY = new SingleTypeFactory(bitSetType, bitSetAtomic, 0);

        JsonTypeAdapter booleanAdapter = new JsonTypeAdapter(24);
        // Kept apart from booleanAdapter: BOOLEAN_FACTORY uses kind 24, while this adapter is kind
        // 25 and is exposed without any factory.
        BOOLEAN_STRING_ADAPTER = new JsonTypeAdapter(25);
        Class<Boolean> booleanType = boolean.class;
        // The factory receives the primitive class, its boxed class and one shared adapter.
        BOOLEAN_FACTORY = new PrimitiveTypeFactory(booleanType, Boolean.class, booleanAdapter);

        JsonTypeAdapter byteAdapter = new JsonTypeAdapter(26);
        Class<Byte> byteType = byte.class;
        BYTE_FACTORY = new PrimitiveTypeFactory(byteType, Byte.class, byteAdapter);

        JsonTypeAdapter shortAdapter = new JsonTypeAdapter(27);
        Class<Short> shortType = short.class;
        SHORT_FACTORY = new PrimitiveTypeFactory(shortType, Short.class, shortAdapter);

        JsonTypeAdapter intAdapter = new JsonTypeAdapter(28);
        Class<Integer> intType = int.class;
        INTEGER_FACTORY = new PrimitiveTypeFactory(intType, Integer.class, intAdapter);

        Class<AtomicInteger> atomicIntegerType = AtomicInteger.class;
        // AtomicValueAdapter treats any nonzero kind as the AtomicInteger case, so 1 selects
        // reading with nextInt.
        AtomicValueAdapter atomicIntegerValue = new AtomicValueAdapter(1);
        AtomicTypeAdapter atomicIntegerAdapter = new AtomicTypeAdapter(atomicIntegerValue, 3);
        ATOMIC_INTEGER_FACTORY = new SingleTypeFactory(atomicIntegerType, atomicIntegerAdapter, 0);

        Class<AtomicBoolean> atomicBooleanType = AtomicBoolean.class;
        // Kind 0 selects the AtomicBoolean branch of both read and write.
        AtomicValueAdapter atomicBooleanValue = new AtomicValueAdapter(0);
        AtomicTypeAdapter atomicBooleanAdapter = new AtomicTypeAdapter(atomicBooleanValue, 3);
        ATOMIC_BOOLEAN_FACTORY = new SingleTypeFactory(atomicBooleanType, atomicBooleanAdapter, 0);

        Class<AtomicIntegerArray> atomicIntegerArrayType = AtomicIntegerArray.class;
        JsonTypeAdapter atomicIntegerArrayDelegate = new JsonTypeAdapter(3);
        AtomicTypeAdapter atomicIntegerArrayAdapter = new AtomicTypeAdapter(atomicIntegerArrayDelegate, 3);
        ATOMIC_INTEGER_ARRAY_FACTORY = new SingleTypeFactory(atomicIntegerArrayType, atomicIntegerArrayAdapter, 0);

        JsonTypeAdapter numberAdapter = new JsonTypeAdapter(4);
        // This adapter and the three assigned at the next lines are exposed bare, with no factory
        // binding them to a type.
        NUMBER_ADAPTER = numberAdapter;

        JsonTypeAdapter characterAdapter = new JsonTypeAdapter(7);
        // char.class is the primitive type, and Character.class is passed alongside it as the box.
        Class<Character> characterType = char.class;
        CHARACTER_FACTORY = new PrimitiveTypeFactory(characterType, Character.class, characterAdapter);

        JsonTypeAdapter stringAdapter = new JsonTypeAdapter(8);
        CHAR_SEQUENCE_ADAPTER = new JsonTypeAdapter(9);
        NUMBER_ARRAY_ADAPTER = new JsonTypeAdapter(10);
        OPTIONAL_ADAPTER = new JsonTypeAdapter(11);
        // This is an exact match, so a request for CharSequence or StringBuilder does not reach
        // stringAdapter. StringBuilder and StringBuffer get their own factories below.
        STRING_FACTORY = new SingleTypeFactory(String.class, stringAdapter, 0);

        Class<StringBuilder> stringBuilderType = StringBuilder.class;
        JsonTypeAdapter stringBuilderAdapter = new JsonTypeAdapter(12);
        STRING_BUILDER_FACTORY = new SingleTypeFactory(stringBuilderType, stringBuilderAdapter, 0);

        Class<StringBuffer> stringBufferType = StringBuffer.class;
        JsonTypeAdapter stringBufferAdapter = new JsonTypeAdapter(14);
        STRING_BUFFER_FACTORY = new SingleTypeFactory(stringBufferType, stringBufferAdapter, 0);

        Class<URL> urlType = URL.class;
        JsonTypeAdapter urlAdapter = new JsonTypeAdapter(15);
        URL_FACTORY = new SingleTypeFactory(urlType, urlAdapter, 0);

        Class<URI> uriType = URI.class;
        JsonTypeAdapter uriAdapter = new JsonTypeAdapter(16);
        URI_FACTORY = new SingleTypeFactory(uriType, uriAdapter, 0);

        Class<InetAddress> inetAddressType = InetAddress.class;
        JsonTypeAdapter inetAddressAdapter = new JsonTypeAdapter(17);
        // Kind 1 switches to hierarchy matching. A request for a subclass such as Inet4Address
        // also matches, and SingleTypeFactory then builds a CompositeTypeAdapter that carries that
        // concrete raw type.
        INET_ADDRESS_FACTORY = new SingleTypeFactory(inetAddressType, inetAddressAdapter, 1);

        Class<UUID> uuidType = UUID.class;
        JsonTypeAdapter uuidAdapter = new JsonTypeAdapter(18);
        UUID_FACTORY = new SingleTypeFactory(uuidType, uuidAdapter, 0);

        Class<Currency> currencyType = Currency.class;
        JsonTypeAdapter currencyDelegate = new JsonTypeAdapter(19);
        AtomicTypeAdapter currencyAdapter = new AtomicTypeAdapter(currencyDelegate, 3);
        CURRENCY_FACTORY = new SingleTypeFactory(currencyType, currencyAdapter, 0);

        JsonTypeAdapter calendarDelegate = new JsonTypeAdapter(20);
        // Unlike its neighbours, this entry is a WrappingTypeAdapter around the delegate rather
        // than a SingleTypeFactory.
        CALENDAR_FACTORY = new WrappingTypeAdapter(calendarDelegate, 1);

        Class<Locale> localeType = Locale.class;
        JsonTypeAdapter localeAdapter = new JsonTypeAdapter(21);
        LOCALE_FACTORY = new SingleTypeFactory(localeType, localeAdapter, 0);

        Class<JsonSerializableBase> jsonSerializableBaseType = JsonSerializableBase.class;
        JsonTypeAdapter jsonSerializableBaseAdapter = new JsonTypeAdapter(22);
        // Hierarchy matching again, so every subclass of JsonSerializableBase is handled through
        // this one entry.
        HIERARCHY_FACTORY = new SingleTypeFactory(jsonSerializableBaseType, jsonSerializableBaseAdapter, 1);

        // Built from a kind number alone, with no Class and no delegate adapter.
        JSON_ELEMENT_FACTORY = new AtomicTypeAdapterFactory(6);
    }
}
