/*
 * Posts a contact form to the backend through UserService.contact and reports the result.
 * sendContactForm stores the form, builds a Retrofit client with a fixed base URL and sends five
 * of the form's fields. It then enqueues the call with this object as the callback. onResponse
 * returns the same stored form on success or an error otherwise. onFailure wraps transport errors.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.response.SendContactFormApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.UserService;
import com.valteno.creatuaplicacion.global.model.ContactForm;
import com.valteno.creatuaplicacion.usecase.insert.SendContactForm;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SendContactFormApiImpl implements SendContactForm,
    Callback<SendContactFormApiResponse> {

  /**
   * Kept so onResponse can return the same form that was sent.
   */
  ContactForm contactForm;
  /**
   * Assigned only from a non-null argument to sendContactForm. Both callbacks use it directly.
   */
  Listener listener;

  @Override
  public void sendContactForm(ContactForm u, Listener listener) {
    contactForm = u;
    if (listener != null) {
      this.listener = listener;
    }
    OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

    // The base URL is fixed here and has no overridable hook.
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl("https://admin.appbackend.example/peticiones/")
        .addConverterFactory(GsonConverterFactory.create())
        .client(httpClient.build())
        .build();

    UserService userService = retrofit.create(UserService.class);
    // The app id, name, email, telephone and message are passed by position in this order.
    Call<SendContactFormApiResponse> call = userService.contact(
        contactForm.getAppId(),
        contactForm.getName(),
        contactForm.getEmail(),
        contactForm.getTelephone(),
        contactForm.getMessage());

    call.enqueue(this);
  }

  @Override
  public void onResponse(Call<SendContactFormApiResponse> call, Response<SendContactFormApiResponse> response) {
    // Success requires a response, a parsed body and a body reporting success. The listener then
    // receives the stored form.
    if (response != null && response.body() != null && response.body().isSuccessful()) {
      listener.onSuccess(contactForm);
    }
    else {
      if (response.body() != null) {
        listener.onError(new Exception(response.body().getErrorMessage()));
      }
      else {
        listener.onError(new Exception("Unparseable response body"));
      }
    }
  }

  @Override
  public void onFailure(Call<SendContactFormApiResponse> call, Throwable t) {
    // Wraps the throwable as the cause.
    listener.onError(new Exception(t));
  }
}
