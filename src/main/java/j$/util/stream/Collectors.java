package j$.util.stream;

import j$.util.function.BiConsumer;
import j$.util.function.Function;
import j$.util.function.Supplier;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public final class Collectors {
    static final Set CH_ID;
    static final Set CH_NOID;

    static {
        Collector$Characteristics characteristic = Collector$Characteristics.CONCURRENT;
        Collector$Characteristics characteristic2 = Collector$Characteristics.UNORDERED;
        Collector$Characteristics characteristic3 = Collector$Characteristics.IDENTITY_FINISH;
        Collections.unmodifiableSet(EnumSet.of(characteristic, characteristic2, characteristic3));
        Collections.unmodifiableSet(EnumSet.of(characteristic, characteristic2));
        // CH_ID carries only IDENTITY_FINISH, so the container is the result and the finisher may
        // be skipped.
        CH_ID = Collections.unmodifiableSet(EnumSet.of(characteristic3));
        Collections.unmodifiableSet(EnumSet.of(characteristic2, characteristic3));
        // CH_NOID is empty, so the finisher must always run. joining needs this to turn its
        // StringJoiner into a String.
        CH_NOID = Collections.emptySet();
        Collections.unmodifiableSet(EnumSet.of(Collector$Characteristics.UNORDERED));
    }

    public static Collector<CharSequence, ?, String> joining(CharSequence delimiter, CharSequence prefix, CharSequence suffix) {
        // Accumulator 13 adds to a StringJoiner, combiner 14 merges two joiners in the default
        // branch of the two-argument apply, and finisher 15 calls toString.
        return new Collectors$CollectorImpl(new Collectors$$ExternalSyntheticLambda50(delimiter, prefix, suffix), new SliceOps$2$$ExternalSyntheticLambda0(13), new SliceOps$2$$ExternalSyntheticLambda0(14), new SliceOps$2$$ExternalSyntheticLambda0(15), CH_NOID);
    }

    public static <T, U, A, R> Collector<T, ?, R> mapping(Function<? super T, ? extends U> mapper, Collector<? super U, A, R> downstream) {
        // The downstream accumulator is fetched once, when the collector is built, not per
        // element.
        final BiConsumer downstreamAccumulator = downstream.accumulator();
        // Only the accumulator changes; supplier, combiner, finisher and characteristics pass
        // through, so the result matches downstream's.
        return new Collectors$CollectorImpl(downstream.supplier(), new MatchOps$$ExternalSyntheticLambda0(1, downstreamAccumulator, mapper), downstream.combiner(), downstream.finisher(), downstream.characteristics());
    }

    /**
     * Compensated (Kahan) sum: sum[0] is the total and sum[1] holds the rounding error carried to
     * the next add. Example: 1e16 + 1.0 rounds to 1e16 with sum[1] = -1. Adding 1.0 again gives d2
     * = 2 and an exact 1e16 + 2.
     */
    static void sumWithCompensation(double[] sum, double d) {
        double d2 = d - sum[1];
        double d3 = sum[0];
        double d4 = d3 + d2;
        sum[1] = (d4 - d3) - d2;
        sum[0] = d4;
    }

    public static <T, C extends Collection<T>> Collector<T, ?, C> toCollection(Supplier<C> collectionFactory) {
        // Accumulator 11 calls Collection.add on the factory's collection.
        return new Collectors$CollectorImpl(collectionFactory, new SliceOps$2$$ExternalSyntheticLambda0(11), new Nodes$$ExternalSyntheticLambda0(3), CH_ID);
    }

    public static <T> Collector<T, ?, List<T>> toList() {
        // Supplier 18 creates an ArrayList and accumulator 19 appends with List.add.
        return new Collectors$CollectorImpl(new SliceOps$2$$ExternalSyntheticLambda0(18), new SliceOps$2$$ExternalSyntheticLambda0(19), new Nodes$$ExternalSyntheticLambda0(4), CH_ID);
    }
}
