// ViewPager2 library part of the R8-merged observer androidx.viewpager2.adapter.d_2, moved here unchanged:
// mode 0 (FragmentStateAdapter.DataSetChangeObserver, refreshing FragmentMaxLifecycleEnforcer e_2). The real
// androidx.viewpager2:viewpager2 has it; no built code constructs it.
package androidx.viewpager2.adapter;

final class d_2_library_cases {
	/**
	 * This constructor fixes mode 0 with the e_2 target in b; the observer callbacks switch on a,
	 * so both fields set here decide every dispatch, and in mode 0 onChanged calls e_2.b with true
	 * where c_2's page callbacks pass false.
	 */
	public d_2(e_2 target) {
		super();
		a = 0;
		b = target;
	}

	// onChanged:
			case 0:
				((e_2) target).b(true);
				break;
	// onItemRangeChanged (both forms), onItemRangeInserted, onItemRangeMoved, onItemRangeRemoved:
			// In mode 0 every data change funnels into onChanged, so the primary page is re-forced
			// after any update.
			case 0:
				onChanged();
				break;
}
