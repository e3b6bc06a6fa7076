package app.injection;

import dagger.Component;

import javax.inject.Singleton;

@Component
@Singleton
public abstract class AppComponent implements AppInjector, Z6.a_2.a_3, d7.c_2.a_2, d7.h_2.a_2, g7.a_2 {
}
