/*
 * Hosts one fragment container whose content is swapped when the user taps one of five category
 * tabs, or when a shown fragment reports an interaction through one of the listener interfaces.
 * The five main fragments and the favorites-adding fragment are created once in onCreate and
 * reused. The per-artist or per-album song list is built fresh on every request. Every switch goes
 * through changeFragmentContent. The tab handlers also recolor the buttons held in categotyFrg, so
 * the checked tab carries the highlight color and the others are dimmed.
 */
package entertainment.mediaplayer.applemusicios.screensapplemusic;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.pedant.rateappv1.RateApp;

import com.appsflyer.AdConfig;
import com.appsflyer.x;
import com.facebook.ads.AdSettings;

import entertainment.mediaplayer.applemusicios.R;
import entertainment.mediaplayer.applemusicios.fragments.ImusicAddFavoritesFragment;
import entertainment.mediaplayer.applemusicios.fragments.ImusicListsongFromArtistsFragment;
import entertainment.mediaplayer.applemusicios.fragments.ImusicMainAlbumsFragment;
import entertainment.mediaplayer.applemusicios.fragments.ImusicMainArtistsFragment;
import entertainment.mediaplayer.applemusicios.fragments.ImusicMainGenresFragment;
import entertainment.mediaplayer.applemusicios.fragments.ImusicMainPlaylistFragment;
import entertainment.mediaplayer.applemusicios.fragments.ImusicMainSongsFragment;
import entertainment.mediaplayer.applemusicios.querydata.SharedPreferencesUtil;
import entertainment.mediaplayer.applemusicios.view.RadioButtonIos;

import java.util.ArrayList;
import java.util.List;

public class MainIMusicActivity extends FragmentActivity implements View.OnClickListener,
		ImusicMainArtistsFragment.OnFragmentArtistsListener,ImusicMainArtistsFragment.OnFragmentArtistsToAlbumListener,
		ImusicListsongFromArtistsFragment.OnFragmentListSongFromArtistsListener,
		ImusicMainAlbumsFragment.OnFragmentAlbumListener,
		ImusicMainAlbumsFragment.OnFragmentAlbumToALLSongListener,
		ImusicMainGenresFragment.OnFragmentGenresToSongListener,
		ImusicAddFavoritesFragment.OnFragmentAddFavoritesInteractionListener,
		ImusicMainPlaylistFragment.OnFragmentFavoritesInteractionListener
{

	//Fragment
	private Fragment mFramentContent;
	private ImusicAddFavoritesFragment mImusicAddFavoritesFragment;
	private ImusicMainAlbumsFragment mImusicMainAlbumsFragment;
	private ImusicMainArtistsFragment mImusicMainArtistsFragment;
	private ImusicMainGenresFragment mImusicMainGenresFragment;
	private ImusicMainPlaylistFragment mImusicMainPlaylistFragment;
	private ImusicMainSongsFragment mImusicMainSongsFragment;



	private FragmentManager managerContent;
	private FragmentTransaction transactionContent;
	private RelativeLayout rltTitleTracuu;
	private HorizontalScrollView scvDialogStickerSticker;
	private RadioGroup rdgDialogStickerSticker;
	private RadioButtonIos rdbPlaylist;
	private RadioButtonIos rdbArtists;
	private RadioButtonIos rdbSongs;
	private RadioButtonIos rdbAlbums;
	private RadioButtonIos rdbGenres;

	/**
	 * Tab buttons in the fixed order set by initTitle: 0 playlist, 1 artists, 2 songs, 3 albums, 4
	 * genres. MyOnClickListener and the tab-changing callbacks below index into this list by these
	 * positions.
	 */
	private List<RadioButton> categotyFrg = new ArrayList<>();

	/**
	 * Looks up the tab views and registers the activity as their click listener. A view holds only
	 * one click listener, and initTitle later sets its own listener on the same five buttons, so
	 * the activity's listeners are replaced.
	 */
	private void findViews(){
		scvDialogStickerSticker = (HorizontalScrollView) findViewById(R.id.scv_dialog_sticker__sticker);
		rdgDialogStickerSticker = (RadioGroup) findViewById(R.id.rdg_dialog_sticker_sticker);
		rdbPlaylist = (RadioButtonIos) findViewById(R.id.rdb_playlist);
		rdbArtists = (RadioButtonIos) findViewById(R.id.rdb_artists);
		rdbSongs = (RadioButtonIos) findViewById(R.id.rdb_songs);
		rdbAlbums = (RadioButtonIos) findViewById(R.id.rdb_albums);
		rdbGenres = (RadioButtonIos) findViewById(R.id.rdb_genres);


		rdbPlaylist.setOnClickListener(this);
		rdbArtists.setOnClickListener(this);
		rdbSongs.setOnClickListener(this);
		rdbAlbums.setOnClickListener(this);
		rdbGenres.setOnClickListener(this);
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		new SharedPreferencesUtil(this);

		// initTitle runs after findViews, so its per-tab MyOnClickListener instances are the
		// listeners left on the buttons.
		findViews(); initTitle();
		AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
		AdConfig.loadAndShowAds("main_activity", this);
		//Load Sub Fragment
		mImusicMainPlaylistFragment = new ImusicMainPlaylistFragment();
		mImusicMainAlbumsFragment = new ImusicMainAlbumsFragment();
		mImusicMainGenresFragment = new ImusicMainGenresFragment();
		mImusicMainArtistsFragment = new ImusicMainArtistsFragment();
		mImusicMainSongsFragment = new ImusicMainSongsFragment();
		mImusicAddFavoritesFragment = new ImusicAddFavoritesFragment();

		// Songs is the starting content, which matches initTitle checking and highlighting tab 2.
		mFramentContent = mImusicMainSongsFragment;
		changeFragmentContent(mFramentContent);

	}
	
	/**
	 * Shows fr in the content container with replace and commit. The support library runs a commit
	 * asynchronously, so the identity check compares against the fragment of the last executed
	 * transaction. Fragments from newInstanceArtist or newInstanceAlbum are new objects each time,
	 * so they always pass the check.
	 */
	private void changeFragmentContent(Fragment fr){

		managerContent = getSupportFragmentManager();
		// This support library's replace() takes out a fragment that replaces itself, leaving the
		// container empty; a tap on the tab already shown keeps it.
		if (managerContent.findFragmentById(R.id.frl_activity_feather_fragmentContent) == fr) {
			return;
		}
		transactionContent = managerContent.beginTransaction();
		transactionContent.replace(R.id.frl_activity_feather_fragmentContent, fr);
		transactionContent.commit();

	}

	private void initTitle() {
		categotyFrg.add((RadioButton) findViewById(R.id.rdb_playlist));
		categotyFrg.add((RadioButton) findViewById(R.id.rdb_artists));
		categotyFrg.add((RadioButton) findViewById(R.id.rdb_songs));
		categotyFrg.add((RadioButton) findViewById(R.id.rdb_albums));
		categotyFrg.add((RadioButton) findViewById(R.id.rdb_genres));
		categotyFrg.get(0).setOnClickListener(new MyOnClickListener(0));
		categotyFrg.get(1).setOnClickListener(new MyOnClickListener(1));
		categotyFrg.get(2).setChecked(true);
		categotyFrg.get(2).setTextColor(Color.parseColor("#ee2085"));
		categotyFrg.get(2).setOnClickListener(new MyOnClickListener(2));
		categotyFrg.get(3).setOnClickListener(new MyOnClickListener(3));
		categotyFrg.get(4).setOnClickListener(new MyOnClickListener(4));
		x.a(this, 1);
	}

	/**
	 * Handles a tap on one tab. It checks its own button, dims every other tab, highlights itself,
	 * and then swaps in the main fragment for its position.
	 */
	private class MyOnClickListener implements View.OnClickListener {

		private int index;

		public MyOnClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {

			categotyFrg.get(index).setChecked(true);
			// Dimming all tabs other than this one clears a highlight left on any tab, including
			// highlights set by the callbacks below.
			for (int i = 0; i < categotyFrg.size(); i++) {
				if (i != index) {
					categotyFrg.get(i).setTextColor(Color.parseColor("#929292"));
				}
			}

			categotyFrg.get(index).setTextColor(Color.parseColor("#ee2085"));

			if (index == 0){
				mFramentContent = mImusicMainPlaylistFragment;
			}else if (index == 1){
				mFramentContent = mImusicMainArtistsFragment;
			}
			else if (index == 2){
				mFramentContent = mImusicMainSongsFragment;
			}
			else if (index == 3){
				mFramentContent = mImusicMainAlbumsFragment;
			}
			else if (index == 4){
				mFramentContent = mImusicMainGenresFragment;
			}
			changeFragmentContent(mFramentContent);
		}
	}

	/**
	 * Left empty. The tab buttons carry MyOnClickListener after initTitle, so taps on them never
	 * reach this method.
	 */
	@Override
	public void onClick(View v) {

	}

	@Override
	public void onFragmentArtistsInteraction(String uri) {

		Log.e(MainIMusicActivity.class.getSimpleName(), uri);
		// A new song-list fragment is built for each artist. The activity keeps no reference to
		// it, and the tab colors stay as they were.
		Fragment mFrg = ImusicListsongFromArtistsFragment.newInstanceArtist("KEY_ARTISTS", uri);
		changeFragmentContent(mFrg);
	}
	@Override
	public void onFragmentAlbumInteraction(long id) {

		Log.e(MainIMusicActivity.class.getSimpleName(), id+"");
		// Reuses the same list fragment type for an album id, under the same key string as the
		// artist case.
		Fragment mFrg = ImusicListsongFromArtistsFragment.newInstanceAlbum("KEY_ARTISTS", id);
		changeFragmentContent(mFrg);
	}

	@Override
	public void onFragmentListSongFromArtistsInteraction(int category) {
		// The category values match tab positions: 1 goes back to artists and 3 to albums. Any
		// other value leaves the list on screen. The tab buttons are not recolored here.
		if (category == 1) {
			mFramentContent = mImusicMainArtistsFragment;
			changeFragmentContent(mFramentContent);
		} else if (category == 3) {
			mFramentContent = mImusicMainAlbumsFragment;
			changeFragmentContent(mFramentContent);
		}
	}

	@Override
	public void onFragmentArtistsToAlbumInteraction() {
		// Works like a tap on the albums tab, but dims only the artists tab, since this jump
		// starts from the artists view.
		categotyFrg.get(3).setChecked(true);
		categotyFrg.get(3).setTextColor(Color.parseColor("#ee2085"));
		categotyFrg.get(1).setTextColor(Color.parseColor("#929292"));
		mFramentContent = mImusicMainAlbumsFragment;
		changeFragmentContent(mFramentContent);
	}

	@Override
	public void onFragmentAlbumToALLSongInteraction() {
		// Switches to all songs and moves the highlight from albums to songs. Only the albums tab
		// is dimmed.
		categotyFrg.get(2).setChecked(true);
		categotyFrg.get(2).setTextColor(Color.parseColor("#ee2085"));
		categotyFrg.get(3).setTextColor(Color.parseColor("#929292"));
		mFramentContent = mImusicMainSongsFragment;
		changeFragmentContent(mFramentContent);
	}

	@Override
	public void onFragmentGenresToSongInteraction() {
		// Same switch as above, but starting from genres, so the genres tab is the one dimmed.
		categotyFrg.get(2).setChecked(true);
		categotyFrg.get(2).setTextColor(Color.parseColor("#ee2085"));
		categotyFrg.get(4).setTextColor(Color.parseColor("#929292"));
		mFramentContent = mImusicMainSongsFragment;
		changeFragmentContent(mFramentContent);

	}

	@Override
	public void onFragmentAddFavoritesInteraction(){
		// Goes back from the add-favorites screen to the playlist fragment. The tab state does not
		// change.
		mFramentContent = mImusicMainPlaylistFragment;
		changeFragmentContent(mFramentContent);
	}

	@Override
	public void onFragmentFavoritesInteraction(){
		// Opens the reused add-favorites fragment inside the playlist tab without touching the tab
		// colors.
		mFramentContent = mImusicAddFavoritesFragment;
		changeFragmentContent(mFramentContent);
	}

	/**
	 * super is not called, so pressing back does not finish the activity here. The result depends
	 * only on RateApp.startRate.
	 */
	public void onBackPressed() {
		RateApp.startRate(MainIMusicActivity.this);
	}

	/**
	 * Opens the store page for this package through the market scheme. If no activity handles
	 * that, it tries the web store URL. If that also fails, it shows a short toast instead of
	 * letting the exception escape.
	 */
	public void launchMarket(){
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try{
			startActivity(goToMarket);
		}catch (ActivityNotFoundException e){
			try{
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
			}catch (Exception e1){
				Toast toast = Toast.makeText(this, "unable to find market app", Toast.LENGTH_SHORT);
				toast.show();
			}
		}
	}



}
